/*
 * Adds a pre-check to Spring's DAO authentication provider. For a non-blank user name,
 * SecurityService.checkLoginUser is given the name and credentials, and its result code is turned
 * into a specific Spring Security exception. Otherwise authentication goes on to the parent's
 * user-details lookup and password check. securityService must be set through its setter before
 * authenticate is called.
 */
package cn.valbetor.web.drop;

import cn.valbetor.web.service.SecurityService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.authentication.AccountExpiredException;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.CredentialsExpiredException;
import org.springframework.security.authentication.LockedException;
import org.springframework.security.authentication.dao.DaoAuthenticationProvider;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;

/**
 * 重写权限拦截认证管理器
 *
 *
 */
public class SecurityAuthenticationProvider extends DaoAuthenticationProvider{

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    private SecurityService securityService;

    @Override
    public Authentication authenticate(Authentication authentication)
    throws AuthenticationException {
        logger.info("进入自定义登录校验...");
        // A null or blank name skips the pre-check and goes straight to the parent.
        if(authentication.getName() != null && authentication.getName().trim().length() > 0){
            // The result codes are 1 for bad credentials, 2 for expired, 3 for a first sign-in that
            // must change the password and 4 for locked; any other value falls through to the
            // standard DAO check.
            int index = securityService.checkLoginUser(authentication.getName(),authentication.getCredentials().toString());
            switch (index) {
            case 1:
                // Distinct exception types let failure handlers tell wrong credentials, expiry,
                // forced password change and lock apart.
                throw new BadCredentialsException("用户名或者密码错误");
            case 2:
                throw new AccountExpiredException("账号已失效！");
            case 3:
                throw new CredentialsExpiredException("首次登录需修改密码");
            case 4:
                throw new LockedException("账户已锁定.");
            }
        }
        // Even after the pre-check passes, the parent still loads the user and checks the password
        // itself.
        return super.authenticate(authentication);
    }
    /**
     * Setter injection; authenticate fails with a NullPointerException for a non-blank name while
     * this is unset.
     */
    public void setSecurityService(SecurityService securityService) {
        this.securityService = securityService;
    }
}
