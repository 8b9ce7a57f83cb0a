// Stand-in for the Mintegral bidding SDK (not shipped in the library's jar): a bid response.
package com.mbridge.msdk.mbbid.out;

public class BidResponsed {
}
