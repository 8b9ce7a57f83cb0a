/*
 * Holds one ad channel entry: its configuration id, ad position, priority, display limits and
 * counters, plus per-bid state such as server bidding prices and the mbridge bid token and
 * response object. The two short constructors mark the entry as the default strategy. The two
 * copying constructors derive an entry for another position and price from an existing one, taking
 * its hierarchy, id, type, name, sort, limit, repelling time and daily impression limit.
 * getPlatform maps the numeric type back to an AdConfig.PlatformType.
 */
package com.mellador.unionsdk.model;

import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mellador.unionsdk.config.AdConfig;
import com.mellador.unionsdk.core.BidResult;

/**
 * 渠道模型
 */
public class Platform {
    public long idx;   //配置id
    public String posId;    //广告位id
    public String posName;  // 广告位名字
    public String name;     //渠道名
    public String sort;     //优先级
    public int sortInt;     //优先级（用于服务端竞价）
    public int type;        //渠道id
    public int adPlatform;
    public boolean lastShowFail = false;   //最近一次是否展示失败

    public int countAdShowTime = 0;     //单个渠道内展示告警条件
    public int limit;                   //全局插屏广告单个渠道展示次数限制
    public int repellingTime;           //全局插屏广告单个渠道展示全局插屏广告互斥
    public long lastTime;
    public int adShowCount; //广告展示总次数
    public boolean defaultStrategy = false; //是否默认策略
    public int failCount = 0; //连续失败次数

    public int interstitialStyle; //插屏样式

    public int impression_time_limit; //每日广告展现次数限制

    /**
     * Entries built from just a type, or from a type and a position, are flagged as the default
     * strategy; the copying constructors leave this flag at false.
     */
    public Platform(int adType) {
        this.type = adType;
        this.defaultStrategy = true;
    }

    public Platform(int adType, String posId, String posName) {
        this.type = adType;
        this.posId = posId;
        this.posName = posName;

        this.defaultStrategy = true;

    }

    /**
     * Scans the PlatformType values in declaration order and returns the first whose getType
     * equals type, or null when none matches, so callers must handle null.
     */
    public AdConfig.PlatformType getPlatform() {
        for (AdConfig.PlatformType type : AdConfig.PlatformType.values()) {
            if (type.getType() == this.type) {
                return type;
            }
        }
        return null;
    }

    public BidResult bidResult;

    //服务端竞价结果
    public int biddingPrice; //服务端竞价价格

    public int basePrice;
    //mtg竞价token
    public String mtgBiddingToken;

    //mtg竞价返回对象
    public BidResponsed bidResponsed;

    public boolean biddingSuccess;
    public double originBiddingPrice;

    public Platform(Platform platform, String posId, String posName, int basePrice, int biddingPrice) {
        this.posId = posId;
        this.posName = posName;

        this.basePrice = basePrice;
        this.biddingPrice = biddingPrice;
        this.hierarchy = platform.hierarchy;
        this.idx = platform.idx;
        this.type = platform.type;
        this.name = platform.name;
        this.sort = platform.sort;
        this.limit = platform.limit;
        this.repellingTime = platform.repellingTime;
        this.impression_time_limit = platform.impression_time_limit;
    }

    /**
     * Same copy as the five-argument constructor, but also sets sortInt for server-side bidding
     * order; counters, failure flags and bid results start at their defaults.
     */
    public Platform(Platform platform, String posId, String posName, int sortInt, int basePrice, int biddingPrice) {
        this.posId = posId;
        this.posName = posName;
        this.sortInt = sortInt;
        this.basePrice = basePrice;
        this.biddingPrice = biddingPrice;
        this.hierarchy = platform.hierarchy;
        this.idx = platform.idx;
        this.type = platform.type;
        this.name = platform.name;
        this.sort = platform.sort;
        this.limit = platform.limit;
        this.repellingTime = platform.repellingTime;
        this.impression_time_limit = platform.impression_time_limit;
    }

    //平台层级
    public int hierarchy;

}
