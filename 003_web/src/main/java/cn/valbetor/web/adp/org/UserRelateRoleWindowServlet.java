/*
 * Spring MVC controller that reads and replaces a user's role links within one organization and
 * lists the roles valid on the current business date. saveUserRole calls getUserRole and
 * deleteUserRole, so saving replaces the user's links for that org rather than adding to them.
 * getRoleList takes its date from a bean found reflectively in the web application context,
 * falling back to the server clock. Every endpoint logs any failure and rethrows it wrapped in
 * FlatException.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.common.shared.rpc.FetchResponse;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpRole;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpUserRole;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpRole;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpUserRole;
import cn.valbetor.web.infrastructure.shared.model.TmAdpRole;
import cn.valbetor.web.infrastructure.shared.model.TmAdpUserRole;

import com.querydsl.core.types.dsl.BooleanExpression;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * 角色同用户关联
 */
@Controller
@RequestMapping("/userRelateRoleWindowServlet")
public class UserRelateRoleWindowServlet {
    Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private RTmAdpRole rTmAdpRole;
    @Autowired
    private RTmAdpUserRole rTmAdpUserRole;
    @PersistenceContext(unitName = "default")
    private EntityManager em;
    /**
     * Used only by getRoleList to look up, by name, the bean that supplies the business date.
     */
    @Autowired
    private XmlWebApplicationContext context;

    /**
     * 保存用户所拥有的角色以及同用户的关联
     * @param tmAdpUserRoleList
     * @param userId
     * @param rootOrgCode
     * @throws FlatException
     */
    @ResponseBody
    @RequestMapping(value = "/saveUserRole", method = RequestMethod.POST)
    public void saveUserRole(@RequestBody
    List<TmAdpUserRole> tmAdpUserRoleList, @RequestBody
    String userId, @RequestBody
    String rootOrgCode) throws FlatException {
        try {
            // Uses the same user-and-org query as the getUserRole endpoint, so deletion runs only
            // when links already exist.
            List<TmAdpUserRole> userRoleList = getUserRole(userId, rootOrgCode);
            if (userRoleList != null && userRoleList.size() != 0) {
                // Delete-then-save makes the posted list the complete set for this user and org,
                // so any link missing from it is dropped.
                deleteUserRole(userId, rootOrgCode);
            }
            // An empty list leaves the user with no roles in this org. A null list throws here,
            // and the catch below wraps that error like any other.
            if (tmAdpUserRoleList.size() != 0) {
                rTmAdpUserRole.save(tmAdpUserRoleList);
            }
        } catch (Exception e) {
            // Any failure in the read, delete or save is logged and rethrown as FlatException with
            // a fixed message.
            logger.error(e.getMessage(), e);
            throw new FlatException("保存用户角色信息失败", e);
        }

    }

    /**
     * 根据 用户id 和机构号 查询用户角色
     * @param userId
     * @param rootOrgCode
     * @return List<TmAdpUserRole>
     * @throws FlatException
     */
    @ResponseBody
    @RequestMapping(value = "/getUserRole", method = RequestMethod.POST)
    public List<TmAdpUserRole> getUserRole(@RequestBody
    String userId, @RequestBody
    String rootOrgCode) throws FlatException {
        try {
            List<TmAdpUserRole> tmAdpUserRole = new ArrayList<TmAdpUserRole>();
            QTmAdpUserRole qTmAdpUserRole = QTmAdpUserRole.tmAdpUserRole;
            // Both conditions must match, so links the same user has in other organizations are
            // not returned.
            Iterable<TmAdpUserRole> iterable = rTmAdpUserRole.findAll(qTmAdpUserRole.userId.eq(userId).and(qTmAdpUserRole.org.eq(rootOrgCode)));
            Iterator<TmAdpUserRole> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                tmAdpUserRole.add(iterator.next());
            }
            return tmAdpUserRole;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new FlatException("获取用户角色信息失败", e);
        }
    }

    /**
     * 根据用户id和机构号删除用户与角色的关联关系
     * @param userId
     * @param org
     */
    private void deleteUserRole(String userId, String org) {
        QTmAdpUserRole qTmAdpUserRole = QTmAdpUserRole.tmAdpUserRole;
        // Loads every link matching the user and org, then passes the whole set to the repository
        // in one delete call.
        rTmAdpUserRole.delete(rTmAdpUserRole.findAll(qTmAdpUserRole.userId.eq(userId).and(qTmAdpUserRole.org.eq(org))));
    }

    /**
     * 查询所有有效的角色 即： 有效的时间段内的角色
     * @param rootOrgCode
     * @return FetchResponse<TmAdpRole>
     * @throws FlatException
     */
    @ResponseBody
    @RequestMapping(value = "/getRoleList", method = RequestMethod.POST)
    public FetchResponse<TmAdpRole> getRoleList(@RequestBody(required = false)
    String rootOrgCode) throws FlatException {
        try {
            List<TmAdpRole> list = new ArrayList<TmAdpRole>();
            QTmAdpRole qTmAdpRole = QTmAdpRole.tmAdpRole;
            // Default business date is the server's current time. It is replaced only if the whole
            // reflective lookup below succeeds.
            Date currentBizDate = new Date();
            try {
                // Resolves the bean by name, then calls getSystemStatus on it and getBusinessDate
                // on the result. A missing bean, missing method or cast failure is logged at debug
                // level and does not fail the request.
                Object bean = context.getBean("globalManagementServiceImpl");
                if (bean != null) {
                    Method method = bean.getClass().getMethod("getSystemStatus");
                    Object invoke = method.invoke(bean);
                    method = invoke.getClass().getMethod("getBusinessDate");
                    currentBizDate = (Date) method.invoke(invoke);
                }
            } catch (Exception e) {
                logger.debug(e.getMessage(), e);
            }
            BooleanExpression exp = qTmAdpRole.org.eq(rootOrgCode);
            // The four branches cover a null or set start date combined with a null or set end
            // date. Set bounds are inclusive: a role effective on day 5 and expiring on day 10 is
            // listed for business dates 5 through 10. A role with both dates null is always
            // listed.
            BooleanExpression exp1 = qTmAdpRole.effectiveDate.isNull().and(qTmAdpRole.expDate.isNotNull().and(qTmAdpRole.expDate.goe(currentBizDate)));
            BooleanExpression exp2 = qTmAdpRole.effectiveDate.isNull().and(qTmAdpRole.expDate.isNull());
            BooleanExpression exp3 = qTmAdpRole.effectiveDate.isNotNull().and(qTmAdpRole.effectiveDate.loe(currentBizDate)).and(qTmAdpRole.expDate.isNull());
            BooleanExpression exp4 = qTmAdpRole.effectiveDate.isNotNull().and(qTmAdpRole.effectiveDate.loe(currentBizDate)).and(qTmAdpRole.expDate.isNotNull().and(qTmAdpRole.expDate.goe(currentBizDate)));
            // The organization match applies on top of whichever date branch holds.
            exp = exp.and(exp1.or(exp2).or(exp3).or(exp4));
            Iterable<TmAdpRole> iterable = rTmAdpRole.findAll(exp);
            for (TmAdpRole tmAdpRole : iterable) {
                list.add(tmAdpRole);
            }

            FetchResponse<TmAdpRole> fetchResponse = new FetchResponse<TmAdpRole>();
            fetchResponse.setRows(list);
            // The total is the size of the full result list, because no paging is applied.
            fetchResponse.setTotal(list.size());
            return fetchResponse;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new FlatException("获取所有角色失败", e);
        }
    }

}
