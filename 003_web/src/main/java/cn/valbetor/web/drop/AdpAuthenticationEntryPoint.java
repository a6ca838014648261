/*
 * Spring Security entry point that answers GWT-RPC requests from unauthenticated users with a 401
 * "session expired." error. Any other request goes to the parent's login-page handling for the
 * configured form URL.
 */
package cn.valbetor.web.drop;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.authentication.LoginUrlAuthenticationEntryPoint;

/**
 * 认证失败的处理
 *
 *
 */
public class AdpAuthenticationEntryPoint extends LoginUrlAuthenticationEntryPoint{

    public AdpAuthenticationEntryPoint(String loginFormUrl) {
        super(loginFormUrl);
    }
    @Override
    public void commence(HttpServletRequest request,
            HttpServletResponse response, AuthenticationException authException)
            throws IOException, ServletException {
        String contentType = request.getContentType();
        // A missing content type, as on a plain page request, falls through to the login-page
        // path.
        if (contentType != null && contentType.startsWith("text/x-gwt-rpc")) {
            response.sendError(HttpServletResponse.SC_UNAUTHORIZED,
                    "session expired.");
            // Flushing commits the error response before returning, so the parent never handles a
            // GWT call.
            response.getOutputStream().flush();
            return;
        }
        super.commence(request, response, authException);
    }

}
