/*
 * Locates the host game engine's Activity by reflection and routes SDK callbacks either to a
 * registered UnionAdCallback or into Unity, Cocos Creator or Laya script code. findAct tries
 * Unity, then Cocos, then Laya, and caches the first Activity found in shared static state. Each
 * lookup that completes sets engine, which sendCallback later reads to choose the delivery path.
 * If no engine has been detected or set and no UnionAdCallback is registered, the callback is
 * dropped. Engine classes are reached only through reflection.
 */
package com.mellador.unionsdk.utils;

import android.app.Activity;
import android.content.Context;

import com.mellador.unionsdk.UnionSdkUtils;
import com.mellador.unionsdk.i.UnionAdCallback;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Utils {
    private static EngineType engine; // engine type
    private static Activity activity; // engine activity
    private static Context context;

    /**
     * Find Activity
     */
    public static Activity findAct() {
        // A search runs only while no Activity is cached, so a cached one is returned until
        // clearActivity resets it.
        if (activity == null) activity = findUnityActivity();
        if (activity == null) activity = findCocosActivity();
        if (activity == null) activity = findLayaActivity();

        return activity;
    }

    private static Activity findUnityActivity() {
        Activity temp = null;

        try {
            Class<?> localClass = Class.forName("com.unity3d.player.UnityPlayer");
            Field field = localClass.getDeclaredField("currentActivity");

            temp = (Activity) field.get(localClass);
            // engine is set as soon as the field read succeeds, even if the field holds null, and
            // a later finder in findAct can overwrite it.
            engine = EngineType.Unity;
        } catch (ClassNotFoundException ex) {
        } catch (IllegalAccessException ex) {
        } catch (NoSuchFieldException ex) {
        } catch (Throwable ex) {
        }

        return temp;
    }

    private static Activity findCocosActivity() {
        Activity temp = null;
        try {
            Class<?> clz = Class.forName("org.cocos2dx.lib.Cocos2dxActivity");
            Field field = clz.getDeclaredField("sContext");
            // setAccessible allows the read even if the field is not public; for a static field,
            // field.get ignores its argument.
            field.setAccessible(true);

            temp = (Activity) field.get(clz);

            engine = EngineType.CocosCreator;
        } catch (ClassNotFoundException ignored) {
        } catch (IllegalAccessException ignore) {
        } catch (NoSuchFieldException ignore) {
        } catch (Throwable ex) {
        }

        return temp;
    }

    private static Activity findLayaActivity() {
        Activity temp = null;
        try {
            Class<?> clz = Class.forName("demo.JSBridge");
            Field field = clz.getDeclaredField("mMainActivity");
            field.setAccessible(true);

            temp = (Activity) field.get(clz);
            engine = EngineType.Laya;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Throwable ex) {
        }

        return temp;
    }


    public enum EngineType {
        Unity,
        CocosCreator,
        Laya
    }

    private static boolean sendUnityMessage(String listenerName, String funcName, String message) {
        // A cached Activity skips the lookup; otherwise the message is sent only if Unity's
        // current activity can be read. Any reflection failure returns false.
        if (activity == null && findUnityActivity() == null) return false;

        try {
            Class<?> localClass = Class.forName("com.unity3d.player.UnityPlayer");
            Method method = localClass.getMethod("UnitySendMessage", String.class, String.class, String.class);
            method.invoke(localClass, listenerName, funcName, message);
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Throwable ignored) {
        }
        return false;
    }

    private static void evalCocosScript(String script) {
        if (activity == null && findCocosActivity() == null) return;

        try {
            final Method evalString;

            Class<?> cocosActivityClass = Class.forName("org.cocos2dx.lib.Cocos2dxActivity");
            Field field = cocosActivityClass.getDeclaredField("sContext");
            field.setAccessible(true);
            Object context = field.get(cocosActivityClass);

            Class<?> bridgeClass = Class.forName("org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge");
            evalString = bridgeClass.getMethod("evalString", String.class);

            // runOnGLThread is invoked on the Cocos activity so that evalString runs later on the
            // engine's GL thread rather than on the caller's thread; failures inside the task are
            // only printed.
            Method method = cocosActivityClass.getDeclaredMethod("runOnGLThread", Runnable.class);
            Runnable task = new Runnable() {//异步执行 JS
                @Override
                public void run() {
                    try {
                        evalString.invoke(null, script);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };

            method.invoke(context, task);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void callLayaScript(String namespace, String funcName, Object... values) {
        if (activity == null && findLayaActivity() == null) return;

        try {
            Class<?> clz = Class.forName("layaair.game.browser.ConchJNI");
            Method method = clz.getMethod("RunJS", String.class);
            // The script is a bare call: for namespace commonSdkCallback and name X, it is
            // commonSdkCallback.X().
            String script = namespace + "." + funcName + "()";
            method.invoke(null, script);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The callback name is logged through logError, so it appears whenever logging is enabled. A
     * registered UnionAdCallback takes priority: the name is looked up as a public no-argument
     * method on that interface and invoked, and any failure is ignored. Otherwise the detected
     * engine decides the route. For Cocos, a callback named X becomes the script
     * unionSdkCallback.X(). For Unity, the object unionSdkCallback receives funcName X with an
     * empty message.
     */
    public static void sendCallback(String callback, Object... args) {
        Logger.logError("callback", callback);
        if (UnionSdkUtils.getInstance().getUnionAdCallback() != null) {
            try {
                Method method = UnionAdCallback.class.getMethod(callback);
                method.invoke(UnionSdkUtils.getInstance().getUnionAdCallback(), args);
            } catch (Exception ignore) {
            }
        } else if (engine == EngineType.Unity) {
            sendUnityMessage("unionSdkCallback", callback, "");
        } else if (engine == EngineType.CocosCreator) {
            evalCocosScript("unionSdkCallback." + callback + "()");
        } else if (engine == EngineType.Laya) {
            callLayaScript("commonSdkCallback", callback, args);
        }
    }

    public static void clearActivity() {
        activity = null;
    }

    public static void setContext(Context context) {
        Utils.context = context;
    }

    public static Context getContext() {
        return context;
    }

    public static Activity getActivity() {
        return activity;
    }

    /**
     * Setting the Activity directly also makes findAct and the script senders skip their
     * reflection lookups, but engine stays unchanged unless setEngine is called.
     */
    public static void setActivity(Activity activity) {
        Utils.activity = activity;
    }

    public static void setEngine(EngineType engine) {
        Utils.engine = engine;
    }
}
