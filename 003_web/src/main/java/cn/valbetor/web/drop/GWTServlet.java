/*
 * GWT-RPC servlet run as a Spring bean instead of by the container. Spring first hands it the
 * ServletConfig through setServletConfig, then afterPropertiesSet runs the servlet's init with
 * that config, so the config must be set before that callback. Unexpected failures during an RPC
 * call are logged and returned as a plain-text 500 response containing the stack trace. The
 * request payload can come from a request attribute instead of the body.
 */
package cn.valbetor.web.drop;

import com.google.gwt.user.server.rpc.RPCServletUtils;
import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import java.io.IOException;
import java.io.PrintStream;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.web.context.ServletConfigAware;

/**
 * 本地化GWT Servlet,用于GWT与spring整合
 *
 *
 */
public class GWTServlet extends RemoteServiceServlet implements ServletConfigAware,InitializingBean {

    private static final long serialVersionUID = 1L;

    private ServletConfig servletConfig;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public void afterPropertiesSet() throws Exception {
        // Spring calls this after setServletConfig, so servletConfig is already present here.
        this.init(servletConfig);
    }

    @Override
    public void setServletConfig(ServletConfig servletConfig) {
        this.servletConfig = servletConfig;
    }

    @Override
    protected void doUnexpectedFailure(Throwable e) {
        logger.error("出现异常",e);

        // The response of the RPC call in progress on this thread.
        HttpServletResponse response = getThreadLocalResponse();

        try {
            // reset discards any headers and buffered output already written. On a committed
            // response it throws, which the outer catch turns into a RuntimeException.
            response.reset();
            response.setContentType("text/plain");
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            // Auto-flush is on and the encoding is UTF-8, so the trace text reaches the client as
            // written.
            PrintStream ps = new PrintStream(response.getOutputStream(),true,"UTF-8");
            try {
                e.printStackTrace(ps);
            }finally {
                // Closing the stream also closes the response's output stream.
                IOUtils.closeQuietly(ps);
            }
        } catch (Exception ee) {
            logger.error("输出异常信息异常",ee);
            throw new RuntimeException(ee);
        }

    }

    protected String readContent(HttpServletRequest request)
            throws ServletException, IOException {
        // A string in the gwtRPCUrl request attribute is used as the RPC payload, and the body is
        // read as GWT-RPC only when that attribute is absent.
        String content = (String) request.getAttribute("gwtRPCUrl");
        if (content == null) {
            content = RPCServletUtils.readContentAsGwtRpc(request);
        }
        return content;
    }

}
