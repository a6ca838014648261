package cn.valbetor.web.core.utils;

/**
 * 系统部分静态资源公用路径
 *
 *
 */
public class WebPathUtil {

    /**
     * Shared across all callers with no synchronization; null until setRealPath is called.
     */
    private static String realPath;

    /**
     * @return the realPath
     */
    public static String getRealPath() {
        return realPath;
    }

    /**
     * @param realPath
     *            the realPath to set
     */
    public static void setRealPath(String realPath) {
        WebPathUtil.realPath = realPath;
    }

}
