/*
 * Implements the organization service over JPA. It reads and writes organizations, users, logins,
 * positions, position members, user-app grants, replacement-position records and password-verify
 * settings, mostly through Spring Data repositories and Querydsl JPAQuery built on the injected
 * EntityManager. Many reads are scoped by the current organization and user held in
 * KC.threadLocal, and the org code "root" acts as a scope that sees every root organization. Paged
 * list methods build a predicate from optional FetchRequest parameters, URL-decoding free-text
 * names, and pass the query to JPAQueryFetchResponseBuilder. Tree methods turn TmAdpOrg rows into
 * string maps whose id and pid are organization paths, and the search variants add each hit's
 * ancestors by splitting its path.
 */
package cn.valbetor.web.service.impl;

import cn.valbetor.common.KC;
import cn.valbetor.common.exception.ProcessException;
import cn.valbetor.web.common.def.enums.OrgType;
import cn.valbetor.web.common.def.enums.Status;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.common.shared.rpc.FetchRequest;
import cn.valbetor.web.common.shared.rpc.FetchResponse;
import cn.valbetor.web.core.query.JPAQueryFetchResponseBuilder;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpLogin;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpOrg;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpPosition;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpPositionMember;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpPwdVerify;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpReplacePosition;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpUser;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpUserApp;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpLogin;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpOrg;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpPosition;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpPositionMember;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpReplacePosition;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpUser;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpUserApp;
import cn.valbetor.web.infrastructure.shared.model.TmAdpLogin;
import cn.valbetor.web.infrastructure.shared.model.TmAdpOrg;
import cn.valbetor.web.infrastructure.shared.model.TmAdpPosition;
import cn.valbetor.web.infrastructure.shared.model.TmAdpPositionMember;
import cn.valbetor.web.infrastructure.shared.model.TmAdpPwdVerify;
import cn.valbetor.web.infrastructure.shared.model.TmAdpReplacePosition;
import cn.valbetor.web.infrastructure.shared.model.TmAdpUser;
import cn.valbetor.web.infrastructure.shared.model.TmAdpUserApp;
import cn.valbetor.web.service.OrganizationService;

import com.querydsl.core.Tuple;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.jpa.impl.JPAQuery;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The Class OrganizationFacility.
 */
@Service
public class OrganizationFacility implements OrganizationService {

  /**
   * Logger keyed by the runtime class; the catch blocks log the cause here before rethrowing it
   * wrapped.
   */
  Logger logger = LoggerFactory.getLogger(this.getClass());
  /**
   * Org code that marks the all-roots scope: when the current thread's org equals it,
   * getOrgList(String) and fetchUserListForAuthQuery drop the rootOrgCode condition. getRootOrg
   * and convertToJson compare against the same literal written inline.
   */
  private static final String ORGROOT = "root";

  /** The em. */
  @PersistenceContext(unitName = "default")
  private EntityManager em;

  /** The r tm adp login. */
  @Autowired
  private RTmAdpLogin rTmAdpLogin;

  /** The r tm adp user app. */
  @Autowired
  private RTmAdpUserApp rTmAdpUserApp;

  /** The r tm adp org. */
  @Autowired
  private RTmAdpOrg rTmAdpOrg;

  /** The r tm adp user. */
  @Autowired
  private RTmAdpUser rTmAdpUser;

  /** The r tm adp position. */
  @Autowired
  private RTmAdpPosition rTmAdpPosition;

  /** The r tm position member. */
  @Autowired
  private RTmAdpPositionMember rTmPositionMember;

  /**
   * Same repository type as rTmPositionMember. Only deleteTmAdpPositionMemberByUserId goes through
   * this field; the other repository calls on position members use rTmPositionMember.
   */
  @Autowired
  private RTmAdpPositionMember rTmAdpPositionMember;
  
  /**
   * Replacement-position records carry an org, an old and a new user, a position code and name,
   * and an endTime. Whether a record counts as active or expired is decided only by comparing
   * endTime with the current time.
   */
  @Autowired
  private RTmAdpReplacePosition rTmAdpReplacePosition;
  
  /**
   * Read only by findTmAdpPwdVerifyByOrg.
   */
  @Autowired
  private RTmAdpPwdVerify rTmAdpPwdVerify;
  
  /**
   * Target of orgServiceUtilFindAllOrgData, which adds no logic of its own.
   */
  @Autowired
  private OrgServiceUtil orgServiceUtil;

  /** The q tm adp org. */
  private QTmAdpOrg qTmAdpOrg = QTmAdpOrg.tmAdpOrg;

  /** The q tm adp user. */
  private QTmAdpUser qTmAdpUser = QTmAdpUser.tmAdpUser;

  /** The q tm adp position. */
  private QTmAdpPosition qTmAdpPosition = QTmAdpPosition.tmAdpPosition;

  /** The q tm adp login. */
  private QTmAdpLogin qTmAdpLogin = QTmAdpLogin.tmAdpLogin;

  /** The q t m position member. */
  private QTmAdpPositionMember qTmPositionMember =
      QTmAdpPositionMember.tmAdpPositionMember;

  /** The q tm adp user app. */
  private QTmAdpUserApp qTmAdpUserApp = QTmAdpUserApp.tmAdpUserApp;
  
  /**
   * Used by the replacement-position lookups further down. The two paged fetch methods declare a
   * local of the same name that shadows this field.
   */
  private QTmAdpReplacePosition qTmAdpReplacePosition = QTmAdpReplacePosition.tmAdpReplacePosition;

  /** The Constant TYPE_POSITION. */
  private static final String TYPE_POSITION = "position";

  /** The Constant ORG_PATH. */
  private static final String ORG_PATH = "orgPath";

  /** The Constant TYPE. */
  private static final String TYPE = "type";

  /** The Constant CODE. */
  private static final String CODE = "code";

  /*
   * (non-Javadoc)
   * 
   * @see
   * cn.valbetor.web.service.OrganizationService#fetchOrgList(cn.valbetor.web.
   * common.shared.rpc.FetchRequest)
   */
  @Override
  public FetchResponse fetchOrgList(FetchRequest request) throws FlatException {

    // Every exception below is logged and rethrown as FlatException, including an unknown orgType
    // and a decoding failure.
    try {
      QTmAdpOrg qTmAdpOrg = QTmAdpOrg.tmAdpOrg;

      // Each optional filter is ANDed into one BooleanBuilder. The builder starts empty, so a
      // request with no filters matches every organization.
      JPAQuery<TmAdpOrg> q = new JPAQuery<TmAdpOrg>(em);
      q.from(qTmAdpOrg);
      com.querydsl.core.BooleanBuilder expr = new com.querydsl.core.BooleanBuilder();
      // Exact enum match. OrgType.valueOf throws IllegalArgumentException for text that names no
      // constant, and that ends in the FlatException below.
      if (request.getParameter("orgType") != null) {
        expr.and(qTmAdpOrg.orgType.eq(OrgType.valueOf(request
                .getParameter("orgType").toString())));
      }

      if (request.getParameter("orgCode") != null) {
        // Substring match on the raw value. For example, orgCode "01" becomes the pattern "%01%",
        // which also matches "1010".
        expr = expr.and(qTmAdpOrg.orgCode.like("%"
                                               + request.getParameter("orgCode")
                                                   .toString() + "%"));
      }

      if (request.getParameter("orgName") != null) {
        // The name arrives URL-encoded, so it is decoded as UTF-8 before it is wrapped in %…%. A
        // "+" in the raw value therefore becomes a space.
        expr = expr.and(qTmAdpOrg.orgName.like("%"
                                               + URLDecoder.decode(request
                                                   .getParameter("orgName")
                                                   .toString(), "utf-8") + "%"));
      }

      // Parent code is an exact match, unlike code and name.
      if (request.getParameter("parentOrgCode") != null) {
        expr =
            expr.and(qTmAdpOrg.parentOrgCode.eq(request
                .getParameter("parentOrgCode").toString()));
      }

      // The filter is skipped both when the parameter is absent and when it is the literal text
      // "null", so that text is treated like a missing value.
      if (request.getParameter("rootOrgCode") != null
          && !"null".equals(request.getParameter("rootOrgCode"))) {
        expr =
            expr.and(qTmAdpOrg.rootOrgCode.eq(request
                .getParameter("rootOrgCode").toString()));
      }

      if (expr != null) {
        // Rows are ordered by orgSequence ascending.
        q.where(expr).orderBy(qTmAdpOrg.orgSequence.asc());
      }

      // Mapping the whole qTmAdpOrg path hands every entity field to the response builder, which
      // runs the query for this request.
      return new JPAQueryFetchResponseBuilder(request, q)
          .addFieldMapping(qTmAdpOrg).build();

    } catch (Exception e) {
      logger.error(e.getMessage(), e);
      throw new FlatException("获取机构失败", e);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see cn.valbetor.web.service.OrganizationService#getOrgList(java.lang. String)
   */
  @Override
  public List<TmAdpOrg> getOrgList(String parentOrgCode) throws FlatException {

    try {
      // The calling thread's org decides the scope. Under "root" the rootOrgCode condition is left
      // out, so organizations from every root are returned.
      String rootOrgCode = KC.threadLocal.getCurrentOrg();

      QTmAdpOrg qTmAdpOrg = QTmAdpOrg.tmAdpOrg;

      // Two queries are needed because rows of type org and rows of type department are fetched
      // separately and then concatenated.
      JPAQuery<TmAdpOrg> q = new JPAQuery<TmAdpOrg>(em);
      JPAQuery<TmAdpOrg> query = new JPAQuery<TmAdpOrg>(em);

      if (ORGROOT.equals(rootOrgCode)) {

        // Querydsl nests left to right, so this reads (orgPath contains "/parent/" or code equals
        // parent) and type is org. That covers the parent itself and all its descendants. For
        // example, parent "A" matches orgPath "/root/A/", orgPath "/root/A/B/" and the row whose
        // code is "A".
        q.from(qTmAdpOrg).where(
            qTmAdpOrg.orgPath.like("%/" + parentOrgCode + "/%")
                .or(qTmAdpOrg.orgCode.eq(parentOrgCode))
                .and(qTmAdpOrg.orgType.eq(OrgType.org)));
        q.orderBy(qTmAdpOrg.orgSequence.asc()).select(qTmAdpOrg);
        List<TmAdpOrg> adpOrgs = q.fetch();

        query.from(qTmAdpOrg).where(
            qTmAdpOrg.orgPath.like("%/" + parentOrgCode + "/%")
                .or(qTmAdpOrg.orgCode.eq(parentOrgCode))
                .and(qTmAdpOrg.orgType.eq(OrgType.department)));
        query.orderBy(qTmAdpOrg.orgSequence.asc()).select(qTmAdpOrg);

        List<TmAdpOrg> orgs = query.fetch();

        // The result holds the orgs sorted by sequence, followed by the departments sorted by
        // sequence. getOrgList(Map, String) uses this list as the visible set.
        adpOrgs.addAll(orgs);

        return adpOrgs;
      } else {
        // Same pair of queries, further restricted to the caller's root organization.
        q.from(qTmAdpOrg).where(
            qTmAdpOrg.orgPath.like("%/" + parentOrgCode + "/%")
                .or(qTmAdpOrg.orgCode.eq(parentOrgCode))
                .and(qTmAdpOrg.rootOrgCode.eq(rootOrgCode))
                .and(qTmAdpOrg.orgType.eq(OrgType.org)));
        q.orderBy(qTmAdpOrg.orgSequence.asc()).select(qTmAdpOrg);
        List<TmAdpOrg> adpOrgs = q.fetch();

        query.from(qTmAdpOrg).where(
            qTmAdpOrg.orgPath.like("%/" + parentOrgCode + "/%")
                .or(qTmAdpOrg.orgCode.eq(parentOrgCode))
                .and(qTmAdpOrg.rootOrgCode.eq(rootOrgCode))
                .and(qTmAdpOrg.orgType.eq(OrgType.department)));
        query.orderBy(qTmAdpOrg.orgSequence.asc()).select(qTmAdpOrg);

        List<TmAdpOrg> orgs = query.fetch();

        adpOrgs.addAll(orgs);

        return adpOrgs;
      }

    } catch (Exception e) {
      logger.error(e.getMessage(), e);
      throw new FlatException("获取机构失败", e);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see cn.valbetor.web.service.OrganizationService#deleteOrg(java.util.List)
   */
  @Override
  public String deleteOrg(List<Integer> keys) throws FlatException {
    // The root is taken from the first key, so an empty keys list fails at keys.get(0) and
    // surfaces as FlatException.
    try {
      // tag stays 1 unless a selected organization is still named as a parent. A value of 0 means
      // nothing is deleted.
      int tag = 1;
      /* 获取root机构 */
      String rootOrgCode = rTmAdpOrg.findById(keys.get(0)).getRootOrgCode();
      /* 获取该root机构所有的使用过的父机构号 */
      List<String> upoc = new ArrayList<String>();
      // Collects the parent codes of all users, positions and organizations in that one root. A
      // code that appears in any of the three lists still has dependants. Every key is checked
      // against the root of the first key.
      for (TmAdpUser tmAdpUser : rTmAdpUser.findAll(qTmAdpUser.rootOrgCode
          .eq(rootOrgCode))) {
        upoc.add(tmAdpUser.getParentOrgCode());
      }

      List<String> ppoc = new ArrayList<String>();
      for (TmAdpPosition tmAdpPosition : rTmAdpPosition.findAll(qTmAdpPosition.rootOrgCode
          .eq(rootOrgCode))) {
        ppoc.add(tmAdpPosition.getParentOrgCode());
      }

      List<String> opoc = new ArrayList<String>();
      for (TmAdpOrg tmAdpOrg : rTmAdpOrg.findAll(qTmAdpOrg.rootOrgCode
          .eq(rootOrgCode))) {
        opoc.add(tmAdpOrg.getParentOrgCode());
      }

      // Example: deleting org "B" is refused if any user, position or child organization in the
      // root has parentOrgCode "B". One blocked key aborts the whole batch before any delete runs.
      for (Integer key : keys) {
        String orgCode = rTmAdpOrg.findById(key).getOrgCode();
        if (upoc.contains(orgCode) || ppoc.contains(orgCode)
            || opoc.contains(orgCode)) {
          tag = 0;
          break;
        }
      }
      if (tag == 0) {
        // Refusal is reported as the text "false", not as an exception; success returns "true".
        return "false";
      } else {
        for (Integer key : keys) {
          // Rows are deleted one by one by id, only after every key has passed the check.
          rTmAdpOrg.delete(key);
        }
        return "true";
      }
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
      throw new FlatException("删除组织失败", e);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * cn.valbetor.web.service.OrganizationService#getOrgAuth(java.lang.String)
   */
  @Override
  public List<String> getOrgAuth(String parentOrgCode) throws FlatException {
    try {
      // Collects the org codes the current user may act on: the descendants of parentOrgCode
      // within the current root, then parentOrgCode itself.
      List<String> orgAuthList = new ArrayList<String>();
      // If no org with that code exists in the current root, adpOrg is null, and the getOrgCode
      // call below fails and is rethrown as FlatException.
      TmAdpOrg adpOrg = rTmAdpOrg.findOne(qTmAdpOrg.orgCode.eq(parentOrgCode)
          .and(qTmAdpOrg.rootOrgCode.eq(KC.threadLocal.getCurrentOrg())));
      // Descendants are found by "/code/" appearing anywhere inside orgPath, so depth does not
      // matter.
      Iterable<TmAdpOrg> iter = rTmAdpOrg.findAll(qTmAdpOrg.orgPath.like("%/"
                                                            + parentOrgCode
                                                            + "/%")
          .and(qTmAdpOrg.rootOrgCode.eq(KC.threadLocal.getCurrentOrg())));

      for (TmAdpOrg tmAdpOrg : iter) {
        orgAuthList.add(tmAdpOrg.getOrgCode());
      }

      orgAuthList.add(adpOrg.getOrgCode());
      // For the user named "admin" a null entry is appended, so a membership test with
      // contains(null) on the result returns true.
      if ("admin".equals(KC.threadLocal.getUserName())) {
        orgAuthList.add(null);
      }
      return orgAuthList;
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
      throw new FlatException("获取人员具有权限的机构失败", e);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * cn.valbetor.web.service.OrganizationService#fetchUserListForAuthQuery(cn
   * .valbetor.web.common.shared.rpc.FetchRequest)
   */
  @Override
  public FetchResponse fetchUserListForAuthQuery(FetchRequest request)
      throws FlatException {
    try {
      // Untyped query over two roots, users and logins. They are linked by the conditions in be
      // rather than by a mapped association.
      JPAQuery query = new JPAQuery(em);

      BooleanExpression be = null;
      // Each row pairs a user with a login that has the same userId in the user's root org. A user
      // with no login is left out, and a user with several logins appears once per login.
      be =
          qTmAdpLogin.userId.eq(qTmAdpUser.userId).and(
              qTmAdpLogin.org.eq(qTmAdpUser.rootOrgCode));
      if (request.getParameter("userId") != null) {
        be =
            be.and(qTmAdpUser.userId.like("%"
                                          + request.getParameter("userId")
                                              .toString() + "%"));
      }

      if (request.getParameter("userName") != null) {
        String userName =
            URLDecoder.decode(request.getParameter("userName").toString(),
                "UTF-8");
        be =
            be.and(be.and(qTmAdpUser.userName.like("%" + userName + "%")));
      }

      // Outside the "root" scope, only users of the caller's root organization are listed.
      if (!ORGROOT.equals(KC.threadLocal.getCurrentOrg())) {
        be = be.and(qTmAdpUser.rootOrgCode.eq(KC.threadLocal.getCurrentOrg()));
      }

      query.from(qTmAdpUser, qTmAdpLogin).where(be);

      // Only four named columns reach the response: rootOrgCode, userId and userName from the
      // user, and loginId from the login.
      return new JPAQueryFetchResponseBuilder(request, query).addFieldMapping(
          "rootOrgCode", qTmAdpUser.rootOrgCode).addFieldMapping("userId",
          qTmAdpUser.userId).addFieldMapping("userName", qTmAdpUser.userName)
          .addFieldMapping("loginId", qTmAdpLogin.loginId).build();

    } catch (Exception e) {
      logger.error("查询用户信息发生异常------------", e);
      throw new FlatException("查询用户信息发生异常", e);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * cn.valbetor.web.service.OrganizationService#fetchUserListForUserServer
   * (cn.valbetor.web .common.shared.rpc.FetchRequest)
   */
  @Override
  public FetchResponse fetchUserListForUserServer(FetchRequest request)
      throws FlatException {
    try {
      QTmAdpUser qTmAdpUser = QTmAdpUser.tmAdpUser;

      JPAQuery q = new JPAQuery(em);
      q.from(qTmAdpUser);
      // rootOrgCode is mandatory. The FlatException thrown here is passed on unchanged by the
      // first catch instead of being wrapped with the generic message.
      if (request.getParameter("rootOrgCode") == null) {
        throw new FlatException("请求参数跟机构号不能为空！");
      }

      // rootOrgCode and parentOrgCode match exactly. userId and userName are substring matches,
      // and userName is first URL-decoded as UTF-8.
      BooleanExpression expr =
          qTmAdpUser.rootOrgCode.eq(request.getParameter("rootOrgCode")
              .toString());

      if (request.getParameter("parentOrgCode") != null) {
        expr =
            expr.and(qTmAdpUser.parentOrgCode.eq(request
                .getParameter("parentOrgCode").toString()));
      }

      if (request.getParameter("userId") != null) {
        expr =
            expr.and(qTmAdpUser.userId.like("%"
                                            + request.getParameter("userId")
                                                .toString() + "%"));
      }

      if (request.getParameter("userName") != null) {
        expr =
            expr.and(qTmAdpUser.userName.like("%"
                                              + URLDecoder.decode(
                                                  request.getParameter(
                                                      "userName").toString(),
                                                  "utf-8") + "%"));
      }

      if (expr != null) {
        q.where(expr);
      }

      return new JPAQueryFetchResponseBuilder(request, q).addFieldMapping(
          qTmAdpUser).build();

    } catch (FlatException e) {
      throw e;
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
      throw new FlatException("获取人员信息失败", e);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * cn.valbetor.web.service.OrganizationService#fetchPositionListForPositionServer
   * (cn.valbetor.web.common.shared.rpc.FetchRequest)
   */
  @Override
  public FetchResponse fetchPositionListForPositionServer(FetchRequest request)
      throws FlatException {
    try {
      QTmAdpPosition qTmAdpPosition = QTmAdpPosition.tmAdpPosition;

      JPAQuery<TmAdpPosition> q = new JPAQuery<TmAdpPosition>(em);
      q.from(qTmAdpPosition);

      com.querydsl.core.BooleanBuilder expr = new com.querydsl.core.BooleanBuilder();
      // Every filter here is a substring match, rootOrgCode and parentOrgCode included. For
      // example, rootOrgCode "A1" also selects positions under "A10".
      if (request.getParameter("rootOrgCode") != null) {
        expr.and(qTmAdpPosition.rootOrgCode.like("%"
                + request.getParameter("rootOrgCode").toString() + "%"));
      }

      if (request.getParameter("positionCode") != null) {
        expr =
            expr.and(qTmAdpPosition.positionCode.like("%"
                + request.getParameter("positionCode").toString() + "%"));
      }

      if (request.getParameter("positionName") != null) {
        expr =
            expr.and(qTmAdpPosition.positionName.like("%"
                + URLDecoder.decode(request.getParameter("positionName")
                    .toString(), "utf-8") + "%"));
      }

      if (request.getParameter("parentOrgCode") != null) {
        expr =
            expr.and(qTmAdpPosition.parentOrgCode.like("%"
                + request.getParameter("parentOrgCode").toString() + "%"));
      }

      if (expr != null) {
        q.where(expr);
      }

      // This method adds no orderBy of its own.
      return new JPAQueryFetchResponseBuilder(request, q).addFieldMapping(
          qTmAdpPosition).build();

    } catch (Exception e) {
      logger.error(e.getMessage(), e);
      throw new FlatException("获取所有岗位失败", e);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * cn.valbetor.web.service.OrganizationService#getUserByOrgForAccessServer
   * (java.util .Map)
   */
  @Override
  public List<Map<String, String>> getUserByOrgForAccessServer(
      Map<String, String> orgInfo) throws FlatException {
    // orgInfo carries the keys "type", "code" and "orgPath". The result holds one map per user
    // with id, rootOrgCode, userId, userName and isLoginUser.
    try {
      List<Map<String, String>> userList =
          new ArrayList<Map<String, String>>();

      JPAQuery<Tuple> query = new JPAQuery<Tuple>(em);
      JPAQuery<Tuple> query2 = new JPAQuery<Tuple>(em);
      List<Tuple> result;
      List<Tuple> result2;
      // For type "position": members of the position with that code whose orgPath equals the given
      // orgPath exactly. For any other type: users sitting directly in the node, whose orgPath is
      // orgPath + code + "/". For example, "/root/A/" and "B" give "/root/A/B/".
      if (TYPE_POSITION.equals(orgInfo.get(TYPE))) {

        query.from(qTmAdpUser, qTmPositionMember).where(
            qTmPositionMember.memberId.eq(qTmAdpUser.userId)
                .and(qTmPositionMember.rootOrgCode.eq(qTmAdpUser.rootOrgCode))
                .and(qTmPositionMember.positionCode.eq(orgInfo.get(CODE)))
                .and(qTmAdpUser.orgPath.eq(orgInfo.get(ORG_PATH))));

        // query2 repeats the same filter with logins joined on userId and root org. It returns
        // only users that have a login, together with that loginId.
        query2.from(qTmAdpUser, qTmPositionMember, qTmAdpLogin).where(
            qTmPositionMember.memberId.eq(qTmAdpUser.userId)
                .and(qTmPositionMember.rootOrgCode.eq(qTmAdpUser.rootOrgCode))
                .and(qTmPositionMember.positionCode.eq(orgInfo.get(CODE)))
                .and(qTmAdpUser.userId.eq(qTmAdpLogin.userId))
                .and(qTmAdpUser.rootOrgCode.eq(qTmAdpLogin.org))
                .and(qTmAdpUser.orgPath.eq(orgInfo.get(ORG_PATH))));
      } else {

        // Exact equality on the built path, so users in deeper sub-departments of the node are not
        // included.
        query.from(qTmAdpUser).where(
            qTmAdpUser.orgPath.eq(orgInfo.get(ORG_PATH) + orgInfo.get(CODE)
                + "/"));
        query2.from(qTmAdpUser, qTmAdpLogin).where(
            qTmAdpUser.userId.eq(qTmAdpLogin.userId)
                .and(qTmAdpUser.rootOrgCode.eq(qTmAdpLogin.org))
                .and(
                    qTmAdpUser.orgPath.eq(orgInfo.get(ORG_PATH)
                        + orgInfo.get(CODE) + "/")));
      }

      // query selects every matching user, whether or not the user has a login.
      query.select(qTmAdpUser.id, qTmAdpUser.rootOrgCode, qTmAdpUser.userId,
          qTmAdpUser.userName);
      result = query.fetch();

      query2.select(qTmAdpUser.id, qTmAdpLogin.loginId);
      result2 = query2.fetch();

      Map<String, String> user_s = null;

      for (Tuple tuple : result) {
        user_s = new HashMap<String, String>();

        user_s.put("id", String.valueOf(tuple.get(qTmAdpUser.id)));
        user_s.put("rootOrgCode", tuple.get(qTmAdpUser.rootOrgCode));
        user_s.put("userId", tuple.get(qTmAdpUser.userId));
        user_s.put("userName", tuple.get(qTmAdpUser.userName));

        userList.add(user_s);
      }

      // Keyed by the user's numeric id as text, which matches the "id" value written above. A user
      // with several logins keeps the last loginId fetched.
      Map<String, String> loginUserMap = new HashMap<String, String>();

      for (Tuple tuple : result2) {
        loginUserMap.put(String.valueOf(tuple.get(qTmAdpUser.id)),
            tuple.get(qTmAdpLogin.loginId));
      }

      // isLoginUser holds the loginId, or null for users that query2 did not return.
      for (Map<String, String> user_e : userList) {
        user_e.put("isLoginUser", loginUserMap.get(user_e.get("id")));
      }

      return userList;

    } catch (Exception e) {
      logger.error("获取用户信息发生异常------------", e);
      throw new FlatException("获取用户信息发生异常", e);
    }
  }

  @Override
  public List<Map<String, String>> orgServiceUtilFindAllOrgData(String rootOrg,String currentOrg,int type)
      throws FlatException{
    return  orgServiceUtil.findAllOrgData(rootOrg, currentOrg, type);
  }
  
  @Override
  public void saveTmAdpOrg(TmAdpOrg tmAdpOrg) throws FlatException {
    // Plain repository save. Persistence exceptions propagate unwrapped, unlike in saveTmAdpLogin.
    rTmAdpOrg.save(tmAdpOrg);

  }

  @Override
  public TmAdpOrg findTmAdpOrgById(Integer key) throws FlatException {
    return rTmAdpOrg.findById(key);
  }

  @Override
  public TmAdpOrg findTmAdpOrgByCode(String orgCode, String rootOrgCode)
      throws FlatException {
    return rTmAdpOrg.findByOrgCodeAndRootOrgCode(orgCode, rootOrgCode);
  }

  @Override
  public void saveTmAdpLogin(TmAdpLogin tmAdpLogin) throws FlatException {
    // Any failure is rethrown as FlatException with a fixed message. The cause is kept but not
    // logged here.
    try {
      rTmAdpLogin.save(tmAdpLogin);
    } catch (Exception e) {
      throw new FlatException("保存用户登陆信息异常!",e);
    }
  }

  @Override
  public void saveTmAdpLoginAdnCheck(TmAdpLogin tmAdpLogin)throws FlatException {
      
      // The duplicate check on (org, loginId) runs before the try, so its FlatException reaches
      // the caller with the specific message rather than the generic save message.
      if(rTmAdpLogin.findOne(qTmAdpLogin.org.eq(tmAdpLogin.getOrg()).and(qTmAdpLogin.loginId.eq(tmAdpLogin.getLoginId()))) != null){
          throw new FlatException("机构：" + tmAdpLogin.getOrg() + " 登陆ID:" + tmAdpLogin.getLoginId() + "已存在！");
      }
      
      try {
          rTmAdpLogin.save(tmAdpLogin);
      } catch (Exception e) {
          throw new FlatException("保存用户登陆信息异常!",e);
      }
  }

  @Override
  public void deleteTmAdpLogin(TmAdpLogin tmAdpLogin) throws FlatException {
    rTmAdpLogin.delete(tmAdpLogin);
  }

  @Override
  public TmAdpLogin findByLoginIdAndOrg(String loginId, String org)
      throws FlatException {
    // Delegates to findTmAdpLoginByLoginIdAndOrg. It therefore returns null when org is not an
    // active root organization, even if the login exists.
    return findTmAdpLoginByLoginIdAndOrg(loginId, org);
  }

  @Override
  public void saveTmAdpUser(TmAdpUser tmAdpUser) throws FlatException {
    try {
      rTmAdpUser.save(tmAdpUser);
    } catch (Exception e) {
      throw new FlatException("新增用户发生异常",e);
    }
  }
  
  @Override
  public void saveTmAdpUserAndCheck(TmAdpUser tmAdpUser) throws FlatException {
      
      // Rejects a second user with the same (userId, rootOrgCode) pair and names both values in
      // the message. As in saveTmAdpLoginAdnCheck, the check sits outside the try.
      if(rTmAdpUser.findOne(qTmAdpUser.userId.eq(tmAdpUser.getUserId()).and(qTmAdpUser.rootOrgCode.eq(tmAdpUser.getRootOrgCode()))) != null){
          throw new FlatException("机构：" + tmAdpUser.getRootOrgCode() + " 用户ID:" + tmAdpUser.getUserId() + "已存在！");
      }
      
    try {
      rTmAdpUser.save(tmAdpUser);
    } catch (Exception e) {
      throw new FlatException("新增用户发生异常",e);
    }
  }

  @Override
  public void deleteTmAdpUser(TmAdpUser tmAdpUser) throws FlatException {
    rTmAdpUser.delete(tmAdpUser);
  }

  @Override
  public void deleteTmAdpUserByKey(Integer key) throws FlatException {
    rTmAdpUser.delete(key);
  }

  @Override
  public TmAdpUser findTmAdpUserById(Integer k) throws FlatException {
    return rTmAdpUser.findOne(k);
  }

  @Override
  public TmAdpUser findTmAdpUserByUserIdAndOrg(String userId, String org)
      throws FlatException {
    return rTmAdpUser.findByUserIdAndRootOrgCode(userId, org);
  }

  @Override
  public TmAdpUser findTmAdpUserByLoginIdAndOrg(String loginId, String org)
      throws FlatException {
    // The loginId and org select the login, and the user is matched to it on userId and root org.
    // The first match is returned, or null when nothing matches.
    JPAQuery<TmAdpUser> q = new JPAQuery<TmAdpUser>(em);
    q.from(qTmAdpUser, qTmAdpLogin).where(
        qTmAdpUser.userId.eq(qTmAdpLogin.userId)
            .and(qTmAdpLogin.org.eq(qTmAdpUser.rootOrgCode))
            .and(qTmAdpLogin.loginId.eq(loginId)).and(qTmAdpLogin.org.eq(org)));
    q.select(qTmAdpUser);
    List<TmAdpUser> tmAdpUserList = q.fetch();

    if ((tmAdpUserList == null) || (tmAdpUserList.size() == 0)) {
      return null;
    }
    return tmAdpUserList.get(0);
  }

  @Override
  public void saveTmAdpPosition(TmAdpPosition tmAdpPosition)
      throws FlatException {
    rTmAdpPosition.save(tmAdpPosition);
  }

  @Override
  public void deleteTmAdpPosition(TmAdpPosition tmAdpPosition)
      throws FlatException {
    rTmAdpPosition.delete(tmAdpPosition);
  }

  @Override
  public void deleteTmAdpPositionInBatch(Iterable<TmAdpPosition> positions)
      throws FlatException {
    rTmAdpPosition.deleteInBatch(positions);
  }

  @Override
  public TmAdpPosition findTmAdpPositionById(Integer id) throws FlatException {
    return rTmAdpPosition.findOne(id);
  }

  @Override
  public Iterable<TmAdpPosition> findAllTmAdpPositionInKeys(List<Integer> keys)
      throws FlatException {
    return rTmAdpPosition.findAll(qTmAdpPosition.id.in(keys));
  }

  @Override
  public Iterable<TmAdpPosition> findTmAdpPositionByParentCodeAndRootCode(
      String parentOrgCode, String rootOrgCode) throws FlatException {
    return rTmAdpPosition.findAll(qTmAdpPosition.parentOrgCode
        .eq(parentOrgCode).and(qTmAdpPosition.rootOrgCode.eq(rootOrgCode)));
  }

  @Override
  public void saveTmPositionMember(TmAdpPositionMember tmPositionMember)
      throws FlatException {
    rTmPositionMember.save(tmPositionMember);
  }

  @Override
  public void deleteTmPositionMember(TmAdpPositionMember tmPositionMember)
      throws FlatException {
    rTmPositionMember.delete(tmPositionMember);
  }

  @Override
  public TmAdpPositionMember findPositionMemberByIdAndOrg(String userId,
      String org) throws FlatException {
    // a user may hold several positions: the first one
    Iterator<TmAdpPositionMember> members = rTmPositionMember.findAll(
        qTmPositionMember.memberId.eq(userId).and(qTmPositionMember.rootOrgCode.eq(org)), qTmPositionMember.id.asc()).iterator();
    // Ordering by id ascending makes the chosen membership the one with the lowest id. The result
    // is null when the user has no membership in that org.
    return members.hasNext() ? members.next() : null;
  }

  @Override
  public TmAdpPositionMember findPositionMemberByLoginIdAndOrg(String loginId,
      String org) throws FlatException {
    // The login row supplies the userId for loginId within org. No orderBy is set, so when the
    // user holds several positions, this query does not fix which membership comes first.
    JPAQuery<TmAdpPositionMember> q = new JPAQuery<TmAdpPositionMember>(em);

    q.from(qTmPositionMember, qTmAdpLogin).where(
        qTmPositionMember.rootOrgCode.eq(qTmAdpLogin.org)
            .and(qTmPositionMember.memberId.eq(qTmAdpLogin.userId))
            .and(qTmAdpLogin.loginId.eq(loginId))
            .and(qTmAdpLogin.org.eq(org)));
    q.select(qTmPositionMember);

    List<TmAdpPositionMember> tmPositionMemberList = q.fetch();

    if (tmPositionMemberList.size() == 0) {
      return null;
    }
    return tmPositionMemberList.get(0);
  }

  @Override
  public void saveTmAdpUserApp(List<TmAdpUserApp> userAppList)
      throws FlatException {
    rTmAdpUserApp.save(userAppList);
  }

  @Override
  public void deleteTmAdpUserAppByUseridAndOrg(String userId, String orgCode)
      throws FlatException {
    // Loads every grant for the user and org pair, then deletes them together. Nothing happens
    // when none exist.
    rTmAdpUserApp.delete(rTmAdpUserApp.findAll(qTmAdpUserApp.userId
        .eq(userId).and(qTmAdpUserApp.org.eq(orgCode))));
  }

  @Override
  public Iterable<TmAdpUserApp> findTmAdpUserAppByUseridAndOrg(String userId,
      String orgCode) throws FlatException {
    return rTmAdpUserApp.findAll(qTmAdpUserApp.userId.eq(userId).and(
        qTmAdpUserApp.org.eq(orgCode)));
  }

  @Override
  public LinkedHashMap<String, String> getRootOrg() throws FlatException {
    // Returns the org coded "root" plus every org whose parent is "root", keyed by code. The
    // LinkedHashMap keeps the repository's iteration order.
    QTmAdpOrg qTmAdpOrg = QTmAdpOrg.tmAdpOrg;
    LinkedHashMap<String,String> map = new LinkedHashMap<String,String> ();
    Iterable<TmAdpOrg> list = rTmAdpOrg.findAll(qTmAdpOrg.parentOrgCode.eq("root")
          .or(qTmAdpOrg.orgCode.eq("root")));
    for(TmAdpOrg org:list){
      map.put(org.getOrgCode(), org.getOrgName());
    }
    return map;
  }

  @Override
  public Iterable<TmAdpUserApp> getUserAccessInst(String username) throws FlatException {
    //判断当前机构下是否存在该用户
    TmAdpLogin user = rTmAdpLogin.findByOrgAndLoginId(KC.threadLocal.getCurrentOrg(), username);
    // The username is looked up as a loginId in the current org. An unknown one raises
    // IllegalArgumentException rather than FlatException.
    if(user==null){
      throw  new IllegalArgumentException("无效用户ID:"+username);
    }
    // Grants are keyed by the login's userId, not by the login name that was passed in.
    return rTmAdpUserApp.findAll(qTmAdpUserApp.org.eq(KC.threadLocal.getCurrentOrg())
          .and(qTmAdpUserApp.userId.eq(user.getUserId())));
  }

  @Override
  public List<Map<String, String>> getOrgListAsync(Map<String, String> map, String parentOrg)
      throws FlatException {

    try {
      Iterable<TmAdpOrg> tmadpOrgs = null;

      QTmAdpOrg qTmAdpOrg = QTmAdpOrg.tmAdpOrg;
      List<TmAdpOrg> orgList = new ArrayList<TmAdpOrg>();

      // With a non-blank orgCode in map, the result is that node's direct children from every
      // root. Otherwise it is the node whose code is parentOrg, so each call returns a single tree
      // level.
      if (map.get("orgCode") != null && map.get("orgCode").trim().length() > 0) {
        tmadpOrgs = rTmAdpOrg.findAll(qTmAdpOrg.parentOrgCode.eq(map.get("orgCode")));
      } else {
        tmadpOrgs = rTmAdpOrg.findAll(qTmAdpOrg.orgCode.eq(parentOrg));
      }

      for (TmAdpOrg tmAdpOrg : tmadpOrgs) {
        orgList.add(tmAdpOrg);
      }

      return convertToJson(orgList);

    } catch (Exception e) {

      logger.error("获取组织机构信息异常", e);
      throw new FlatException("获取组织机构信息异常", e);

    }

  }

  /**
   * Each org becomes a string map for a tree where id is the node's full path and pid is its
   * parent's path. Example: orgPath "/root/A/" and code "B" give id "/root/A/B/" and pid
   * "/root/A/". That pid equals the id built for A when A's orgPath is "/root/".
   */
  private List<Map<String, String>> convertToJson(List<TmAdpOrg> orgList) {

    List<Map<String, String>> list = new ArrayList<Map<String, String>>();

    Map<String, String> data;

    for (int i = 0; i < orgList.size(); i++) {

      TmAdpOrg tmAdpOrg = orgList.get(i);
      data = new LinkedHashMap<String, String>();

      // Null entries are skipped. The search helpers add one when a path segment is outside the
      // visible set.
      if (tmAdpOrg != null) {

        data.put("id", tmAdpOrg.getOrgPath() + tmAdpOrg.getOrgCode() + "/");
        data.put("pid", tmAdpOrg.getOrgPath());
        data.put("name", tmAdpOrg.getOrgName());
        data.put("orgCode", tmAdpOrg.getOrgCode());
        data.put("type", tmAdpOrg.getOrgKind());
        // isParent runs one extra query for each org, so converting n orgs costs n more queries.
        data.put("isParent", String.valueOf(isParent(tmAdpOrg)));

      } else {

        continue;

      }

      data.put("code", tmAdpOrg.getOrgCode());
      data.put("rootOrgCode", tmAdpOrg.getRootOrgCode());
      // A null orgType throws NullPointerException here. getOrgListAsync turns that into
      // FlatException; getOrgList(Map, String) does not catch it.
      data.put("orgType", tmAdpOrg.getOrgType().name());
      data.put("orgPath", tmAdpOrg.getOrgPath());

      // The code "root" takes precedence over type. After that, type org gets the org icon, and
      // every other type gets the department icon.
      if ("root".equals(tmAdpOrg.getOrgCode())) {
        data.put("icon", "icons/root.gif");
      } else if ("org".equals(tmAdpOrg.getOrgType().name())) {
        data.put("icon", "icons/org.gif");
      } else {
        data.put("icon", "icons/department.gif");
      }

      list.add(data);
    }

    return list;
  }

  /**
   * True when at least one organization, in any root, names this org's code as its parent. All
   * such children are loaded only to test for one.
   */
  private boolean isParent(TmAdpOrg tmAdpOrg) {

    List<TmAdpOrg> orgList = new ArrayList<TmAdpOrg>();
    QTmAdpOrg qTmAdpOrg = QTmAdpOrg.tmAdpOrg;

    Iterable<TmAdpOrg> iterable = rTmAdpOrg.findAll(qTmAdpOrg.parentOrgCode.eq(tmAdpOrg.getOrgCode()));

    for (TmAdpOrg tmAdpOrg2 : iterable) {

      orgList.add(tmAdpOrg2);

    }

    if ((orgList != null) && (orgList.size() > 0)) {

      return true;

    } else {

      return false;

    }
  }

  @Override
  public List<Map<String, String>> getOrgList(Map<String, String> map, String parentOrg)
      throws FlatException {
    try {

      // The visible set comes from getOrgList(String), which applies the thread's root scope. map2
      // and authOrg index that set by code.
      List<TmAdpOrg> adpOrgs = getOrgList(parentOrg);

      Map<String, TmAdpOrg> map2 = convertOrgsToMap(adpOrgs);
      List<String> authOrg = getOrgCodes(adpOrgs);
      // searchType "orgName" or "userName" narrows the tree to the hits plus their ancestors;
      // searchValue holds the URL-encoded term. A missing or other searchType returns the full
      // visible set.
      if (map.get("searchType") != null
          && "orgName".equals(map.get("searchType"))) {
        adpOrgs = getOrgsByOrgName(map, authOrg, map2);
        return convertToJson(adpOrgs);

      } else if (map.get("searchType") != null
                 && "userName".equals(map.get("searchType"))) {

        adpOrgs = getOrgsByUserName(map, map2, authOrg);
        return convertToJson(adpOrgs);

      }
      return convertToJson(adpOrgs);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return null;
  }

  private List<TmAdpOrg> getOrgsByUserName(Map<String, String> map,
      Map<String, TmAdpOrg> map2, List<String> authOrg)
      throws UnsupportedEncodingException {
    QTmAdpUser qTmAdpUser = QTmAdpUser.tmAdpUser;
    List<TmAdpOrg> tmAdpOrgs = new ArrayList<TmAdpOrg>();
    // The name match runs over users of every root. The authOrg test then keeps only users whose
    // parent org is in the visible set.
    String userNameStr = java.net.URLDecoder.decode(map.get("searchValue"), "UTF-8");

    Iterable<TmAdpUser> users = rTmAdpUser.findAll(qTmAdpUser.userName.like("%" + userNameStr + "%"));
    for (TmAdpUser tmAdpUser : users) {
      if (authOrg.contains(tmAdpUser.getParentOrgCode())) {
        String path = tmAdpUser.getOrgPath();
        // Splitting "/root/A/B/" on "/" gives "", "root", "A" and "B", because trailing empties
        // are dropped. Each code is looked up in map2 and added once, in path order. A segment
        // missing from map2 adds a null once, which convertToJson later skips.
        for (String string : path.split("/")) {
          if (!"".equals(string)
              && (string != null)
              && !tmAdpOrgs.contains(map2.get(string))) {
            tmAdpOrgs.add(map2.get(string));
          }
        }
      }
    }
    return tmAdpOrgs;
  }

  private List<TmAdpOrg> getOrgsByOrgName(Map<String, String> map,
      List<String> authOrg, Map<String, TmAdpOrg> map2)
      throws UnsupportedEncodingException {
    String orgNameStr = java.net.URLDecoder.decode(map.get("searchValue"), "UTF-8");
    QTmAdpOrg qTmAdpOrg = QTmAdpOrg.tmAdpOrg;
    // Org names are matched across every root, then only hits whose code is in the visible set are
    // kept.
    Iterable<TmAdpOrg> tmAdpOrg = rTmAdpOrg.findAll(qTmAdpOrg.orgName.like("%" + orgNameStr + "%"));
    List<TmAdpOrg> tmAdpOrgs = new ArrayList<TmAdpOrg>();
    for (TmAdpOrg tmAdpOrg2 : tmAdpOrg) {
      if (authOrg.contains(tmAdpOrg2.getOrgCode())) {
        // The hit itself is added without a duplicate check. Each of its path segments is then
        // added only if not already present.
        tmAdpOrgs.add(tmAdpOrg2);
        String path = tmAdpOrg2.getOrgPath();
        for (String string : path.split("/")) {
          if (!"".equals(string)
              && (string != null)
              && !tmAdpOrgs.contains(map2.get(string))) {
            tmAdpOrgs.add(map2.get(string));
          }
        }
      }
    }
    return tmAdpOrgs;
  }

  private List<String> getOrgCodes(List<TmAdpOrg> adpOrgs) {
    List<String> list = new ArrayList<String>();
    // Codes come out in list order, and duplicates are kept.
    for (TmAdpOrg tmAdpOrg : adpOrgs) {
      list.add(tmAdpOrg.getOrgCode());
    }
    return list;
  }

  private Map<String, TmAdpOrg> convertOrgsToMap(List<TmAdpOrg> adpOrgs) {
    Map<String, TmAdpOrg> map = new LinkedHashMap<String, TmAdpOrg>();
    for (TmAdpOrg tmAdpOrg : adpOrgs) {
      // If two entries share a code, the later one replaces the earlier.
      map.put(tmAdpOrg.getOrgCode(), tmAdpOrg);
    }
    return map;
  }


  @Override
  public List<TmAdpOrg> findAllTmAdpOrgByParentOrg(String parentOrg)
      throws ProcessException {
    
    // A null parentOrg is rejected with ProcessException before any query runs. The parent code is
    // matched across every root.
    if(parentOrg==null){
      throw new ProcessException("parentOrg参数不能为空！");
    }
    
    try {
      JPAQuery<TmAdpOrg> jpaQuery=new JPAQuery<TmAdpOrg>(em);
      jpaQuery.select(qTmAdpOrg).from(qTmAdpOrg).where(qTmAdpOrg.parentOrgCode.eq(parentOrg));
      
      return jpaQuery.fetch();
    } catch (Exception e) {
      throw new ProcessException("查询机构异常",e);
    }
  }

  @Override
  public List<TmAdpOrg> findAllTmAdpOrgByRootorg(String rootOrg)
      throws ProcessException {
    
    // Every organization whose rootOrgCode equals rootOrg, in no set order.
    if(rootOrg==null){
      throw new ProcessException("rootOrg参数不能为空！");
    }
    
    try {
      JPAQuery<TmAdpOrg> jpaQuery=new JPAQuery<TmAdpOrg>(em);
      jpaQuery.from(qTmAdpOrg).where(qTmAdpOrg.rootOrgCode.eq(rootOrg));
      jpaQuery.select(qTmAdpOrg);
      
      return jpaQuery.fetch();
    } catch (Exception e) {
      throw new ProcessException("查询机构异常",e);
    }
  }

  @Override
  public List<TmAdpUser> findAllTmAdpUserByParentOrgAndStatus(String parentOrg,
      Status status) throws ProcessException {
    // The parent code is matched across every root. The status filter is optional: null means any
    // status.
    if(parentOrg==null){
      throw new ProcessException("parentOrg参数不能为空！");
    }
    
    try {
      JPAQuery<TmAdpUser> jpaQuery=new JPAQuery<TmAdpUser>(em);
      BooleanExpression exp=qTmAdpUser.parentOrgCode.eq(parentOrg);
      if(status!=null){
        exp=exp.and(qTmAdpUser.status.eq(status));
      }
      
      jpaQuery.from(qTmAdpUser).where(exp);
      jpaQuery.select(qTmAdpUser);
      return jpaQuery.fetch();
    } catch (Exception e) {
      throw new ProcessException("查询用户信息异常",e);
    }
    
  }

  @Override
  public TmAdpLogin findTmAdpLoginByLoginIdAndOrg(String loginId,String org)
      throws FlatException {
    // The org must be a root organization, with its code equal to its own rootOrgCode, and must
    // not have status F. Otherwise null is returned without reading the login.
    TmAdpOrg adpOrg = rTmAdpOrg.findOne(qTmAdpOrg.orgCode.eq(org)
        .and(qTmAdpOrg.rootOrgCode.eq(org)));
    if ((null == adpOrg) || (adpOrg.getStatus() == Status.F)) {
      return null;
    }
    return rTmAdpLogin.findOne(qTmAdpLogin.loginId.eq(loginId).and(
        qTmAdpLogin.org.eq(org)));
  }

  @Override
  public void deleteTmPositionMemberBatch(
      List<TmAdpPositionMember> tmPositionMemberList) throws FlatException {
      rTmPositionMember.delete(tmPositionMemberList);
  }

  @Override
  public List<TmAdpPositionMember>findAllTmPositionMemberByPositionCodeAndRootOrg(
      String positionCode, String rootOrg) throws FlatException {
    JPAQuery<TmAdpPositionMember> jpaQuery=new JPAQuery<TmAdpPositionMember>(em);
    jpaQuery.select(qTmPositionMember);
    // All members of one position within one root organization.
    jpaQuery.from(qTmPositionMember).where(qTmPositionMember.positionCode.eq(positionCode).and(qTmPositionMember.rootOrgCode.eq(rootOrg)));
    
    return jpaQuery.fetch();
  }

  @Override
  public List<TmAdpOrg> findAllTmAdpOrgByOrgCodesAndRootOrg(
      String[] orgCodes, String rootOrgCode) throws FlatException {
    JPAQuery<TmAdpOrg> query=new JPAQuery<TmAdpOrg>(em);
    query.from(qTmAdpOrg).where(qTmAdpOrg.orgCode.in(orgCodes).and(qTmAdpOrg.rootOrgCode.eq(rootOrgCode)));
    query.select(qTmAdpOrg);
    return query.fetch();
  }

  @Override
  public TmAdpOrg findTmAdpOrgByOrgCodeAndRootOrg(String orgCode,
      String rootOrgCode) throws FlatException {
    return rTmAdpOrg.findByOrgCodeAndRootOrgCode(orgCode, rootOrgCode);
  }

  @Override
  public List<TmAdpUser> findAllTmAdpUsersByBooleanExpression(
      BooleanExpression exp) throws FlatException {
    // The where clause is exactly the caller's expression, evaluated over users.
    return new JPAQuery<TmAdpUser>(em).select(qTmAdpUser).from(qTmAdpUser).where(exp).fetch();
  }

  @Override
  public void deleteTmAdpReplacePositionById(Integer key) throws FlatException {
     rTmAdpReplacePosition.delete(key);
  }

  @Override
  public TmAdpReplacePosition findTmAdpReplacePositionById(Integer key)
      throws FlatException {
    return rTmAdpReplacePosition.findOne(key);
  }

  @Override
  public void saveTmAdpReplacePosition(TmAdpReplacePosition tmAdpReplacePosition) throws FlatException{
       rTmAdpReplacePosition.save(tmAdpReplacePosition);
  }

  @Override
  public List<TmAdpOrg> findAllTmAdpOrg() throws FlatException {
    // Every organization of every root.
    return rTmAdpOrg.findAll();
  }

  @Override
  public List<TmAdpPosition> findAllTmAdpPositionByRootorg(String rootOrg)
      throws FlatException {
    JPAQuery<TmAdpPosition> q = new JPAQuery<TmAdpPosition>(em);
    // Positions of one root, ordered by positionSequence ascending.
    q.from(qTmAdpPosition).where(qTmAdpPosition.rootOrgCode.eq(rootOrg)).orderBy(qTmAdpPosition.positionSequence.asc());
    q.select(qTmAdpPosition);
    return q.fetch();
  }

  @Override
  public void deleteTmAdpPositionMemberByUserId(String userId, String rootOrg)
      throws FlatException {
    QTmAdpPositionMember qTmAdpPositionMember = QTmAdpPositionMember.tmAdpPositionMember;
    JPAQuery<TmAdpPositionMember> query=new JPAQuery<>(em);
    // Loads the user's memberships in that root, then deletes them in one repository call. When
    // none are found, the delete receives an empty list.
    query.from(qTmAdpPositionMember).where(qTmAdpPositionMember.memberId.eq(userId).and(qTmAdpPositionMember.rootOrgCode.eq(rootOrg)));
    query.select(qTmAdpPositionMember);
    rTmAdpPositionMember.delete(query.fetch());
  }

  @Override
  public List<String> findPositonCodesTmAdpPositionMemberByUserIdAndRootOrg(
      String userId, String rootOrg) throws FlatException {
    
    QTmAdpPositionMember qTmAdpPositionMember = QTmAdpPositionMember.tmAdpPositionMember;
    JPAQuery<String> query = new JPAQuery<>(em);
    query.from(qTmAdpPositionMember).where(qTmAdpPositionMember.memberId.eq(userId).and(qTmAdpPositionMember.rootOrgCode.eq(rootOrg)));
    // Projects only positionCode, giving one string per membership.
    query.select(qTmAdpPositionMember.positionCode);
    return query.fetch();
  }

  @Override
  public TmAdpPosition findTmAdpPositionByPositionCodeAndOrg(String code,
      String org) throws FlatException {
    QTmAdpPosition qTmAdpPosition = QTmAdpPosition.tmAdpPosition;
    return rTmAdpPosition.findOne(qTmAdpPosition.positionCode.eq(code).and(qTmAdpPosition.rootOrgCode.eq(org)));
  }

  @Override
  public FetchResponse<?> fetchReplacePositionIngList(FetchRequest request)
      throws FlatException {
    
      try {
          QTmAdpReplacePosition qTmAdpReplacePosition = QTmAdpReplacePosition.tmAdpReplacePosition;
          JPAQuery q = new JPAQuery(em);
          // Lists active records that the current user handed over in the current org, meaning
          // endTime strictly after now. The history method uses endTime at or before now, so at
          // any instant each record falls in exactly one of the two lists.
          BooleanExpression exp=qTmAdpReplacePosition.org.eq(KC.threadLocal.getCurrentOrg()).and(qTmAdpReplacePosition.oldUserId.eq(KC.threadLocal.getUserId())).and(qTmAdpReplacePosition.endTime.gt(new Date()));
          if(request.getParameter("positionName") != null){
              exp = exp.and(qTmAdpReplacePosition.positionName.like("%" + java.net.URLDecoder.decode(request.getParameter("positionName").toString(), "utf-8") + "%"));
          }
          
          if(request.getParameter("newUserName") != null){
              exp = exp.and(qTmAdpReplacePosition.newUserName.like("%" + java.net.URLDecoder.decode(request.getParameter("newUserName").toString(), "utf-8") + "%"));
          }
          
          q.from(qTmAdpReplacePosition).where(exp);
          // The default is newest first by id, applied only when the request carries no sort order
          // of its own.
          if(request.getSortorder() == null){
            q.orderBy(qTmAdpReplacePosition.id.desc());
          }
          
          return new JPAQueryFetchResponseBuilder(request, q).addFieldMapping(qTmAdpReplacePosition).build();
          
      } catch (Exception e) {
          logger.error(e.getMessage(),e);
          throw new FlatException("获取有效代岗信息失败!",e);
      }
  }

  @Override
  public FetchResponse<?> fetchReplacePositionHistoryList(FetchRequest request)
      throws FlatException {
    
      try {
          QTmAdpReplacePosition qTmAdpReplacePosition = QTmAdpReplacePosition.tmAdpReplacePosition;
          JPAQuery q = new JPAQuery(em);
          
          // Complement of fetchReplacePositionIngList: records whose endTime has already passed or
          // is now.
          BooleanExpression exp=qTmAdpReplacePosition.org.eq(KC.threadLocal.getCurrentOrg()).and(qTmAdpReplacePosition.oldUserId.eq(KC.threadLocal.getUserId())).and(qTmAdpReplacePosition.endTime.loe(new Date()));
          if(request.getParameter("positionName") != null){
              exp = exp.and(qTmAdpReplacePosition.positionName.like("%" + java.net.URLDecoder.decode(request.getParameter("positionName").toString(), "utf-8") + "%"));
          }
          
          if(request.getParameter("newUserName") != null){
              exp = exp.and(qTmAdpReplacePosition.newUserName.like("%" + java.net.URLDecoder.decode(request.getParameter("newUserName").toString(), "utf-8") + "%"));
          }
          
          q.from(qTmAdpReplacePosition).where(exp);
          
          if(request.getSortorder() == null){
              q.orderBy(qTmAdpReplacePosition.id.desc());
          }
          
          return new JPAQueryFetchResponseBuilder(request, q).addFieldMapping(qTmAdpReplacePosition).build();
          
      } catch (Exception e) {
          logger.error(e.getMessage(),e);
          throw new FlatException("获取失效代岗历史信息失败!",e);
      }
  }

  @Override
  public TmAdpOrg findTmAdpOrgByOrgCode(String orgCode) throws FlatException {
    // Passing orgCode twice finds only an org whose code equals its own rootOrgCode, that is, a
    // root organization.
    return rTmAdpOrg.findByOrgCodeAndRootOrgCode(orgCode, orgCode);
  }

  @Override
  public boolean findTmAdpReplacePositionByUserIdAndPositionCodes(String org,String userId, List<Map<String, String>> positionCodes)
      throws FlatException {
    
      // Returns false as soon as any listed position, read from the "code" key of each map, has a
      // replacement by this user in org that has not yet ended. It returns true otherwise,
      // including for a null or empty list.
      if(positionCodes != null && positionCodes.size() > 0){
          for(int i = 0;i < positionCodes.size();i++){
              Iterable<TmAdpReplacePosition> replacePositions = rTmAdpReplacePosition.findAll(qTmAdpReplacePosition.org.eq(org)
                                                                                                                      .and(qTmAdpReplacePosition.oldUserId.eq(userId))
                                                                                                                      .and(qTmAdpReplacePosition.positionCode.eq(positionCodes.get(i).get("code"))));
              for(TmAdpReplacePosition tPosition : replacePositions){
                  // Example: with an endTime one hour ahead, after() is true and the result is
                  // false. With an endTime yesterday, the loop goes on to the next record.
                  if(tPosition.getEndTime().after(new Date())){
                      return false;
                  }
              }
          }
      }
      
      return true;
  }

  @Override
  public TmAdpUser findTmAdpUserByUserId(String userId) throws FlatException {
    // Matches userId alone, with no org condition.
    return rTmAdpUser.findOne(qTmAdpUser.userId.eq(userId));
  }

  @Override
  public List<TmAdpReplacePosition> findAllReplacePositionByUserId(String org,String userId)
      throws FlatException {
    JPAQuery<TmAdpReplacePosition> q = new JPAQuery<>(em);
    // Every record, active or expired, in which the user is the replacement in that org.
    q.from(qTmAdpReplacePosition).where(qTmAdpReplacePosition.newUserId.eq(userId).and(qTmAdpReplacePosition.org.eq(org)));
    q.select(qTmAdpReplacePosition);
    return q.fetch();
  }

  @Override
  public List<TmAdpOrg> findAllTmAdpOrgByParentorgAndRootorg(String parentorg,
      String rootorg) throws ProcessException {
    
    try {
      JPAQuery<TmAdpOrg> jpaQuery=new JPAQuery<TmAdpOrg>(em);
      // Exact parent and root match, with no status or type filter.
      jpaQuery.from(qTmAdpOrg).where(qTmAdpOrg.parentOrgCode.eq(parentorg).and(qTmAdpOrg.rootOrgCode.eq(rootorg)));
      jpaQuery.select(qTmAdpOrg);
      return jpaQuery.fetch();
    } catch (Exception e) {
      throw new ProcessException("查询机构异常",e);
    }
    
  }

  @Override
  public List<TmAdpUser> findAllTmAdpUserByParentOrgAndRootorgAndStatus(
      String rootOrg,String parentOrg, Status status)
      throws ProcessException {
    try {
      JPAQuery<TmAdpUser> jpaQuery=new JPAQuery<TmAdpUser>(em);
      // The join to logins limits results to users that have a login in their root. A user with
      // several logins is returned once per login.
      BooleanExpression exp=qTmAdpUser.parentOrgCode.eq(parentOrg).and(qTmAdpUser.rootOrgCode.eq(rootOrg))
                                                    .and(qTmAdpUser.userId.eq(qTmAdpLogin.userId))
                                                    .and(qTmAdpLogin.org.eq(qTmAdpUser.rootOrgCode));
      if(status!=null){
        exp=exp.and(qTmAdpUser.status.eq(status));
      }
      
      jpaQuery.from(qTmAdpUser,qTmAdpLogin).where(exp);
      jpaQuery.select(qTmAdpUser);
      return jpaQuery.fetch();
    } catch (Exception e) {
      throw new ProcessException("查询用户信息异常",e);
    }
  }

  @Override
  public List<TmAdpUser> findAllTmAdpUserByRootorgAndStatus(
      String rootOrg, Status status) throws ProcessException {
    try {
        JPAQuery<TmAdpUser> jpaQuery=new JPAQuery<TmAdpUser>(em);
        // Same login join as above, over the whole root rather than one parent.
        BooleanExpression exp = qTmAdpUser.rootOrgCode.eq(rootOrg)
                                                      .and(qTmAdpUser.userId.eq(qTmAdpLogin.userId))
                                                      .and(qTmAdpLogin.org.eq(qTmAdpUser.rootOrgCode));
        if(status != null){
          exp = exp.and(qTmAdpUser.status.eq(status));
        }
        
        jpaQuery.from(qTmAdpUser,qTmAdpLogin).where(exp);
        jpaQuery.select(qTmAdpUser);
        
        return jpaQuery.fetch();
    } catch (Exception e) {
        throw new ProcessException("查询用户信息异常",e);
    }
  }

  @Override
  public List<TmAdpReplacePosition> findAllReplacePositionByPostion(String positionCode)
      throws FlatException {
    JPAQuery<TmAdpReplacePosition> q = new JPAQuery<>(em);
    // Active replacements for a position code across all orgs.
    q.from(qTmAdpReplacePosition).where(qTmAdpReplacePosition.positionCode.eq(positionCode).and(qTmAdpReplacePosition.endTime.gt(new Date())));
    q.select(qTmAdpReplacePosition);
    return q.fetch();
  }

  @Override
  public List<TmAdpReplacePosition> findReplacePositionByUserId(String userId)
      throws FlatException {
    JPAQuery<TmAdpReplacePosition> q = new JPAQuery<TmAdpReplacePosition>(em);
    // The user may be on either side of the replacement; the OR is nested inside the AND, so only
    // active records qualify.
    q.from(qTmAdpReplacePosition).where(qTmAdpReplacePosition.endTime.gt(new Date())
                                                                     .and(qTmAdpReplacePosition.newUserId.eq(userId)
                                                                                                         .or(qTmAdpReplacePosition.oldUserId.eq(userId))));
    q.select(qTmAdpReplacePosition);
    return q.fetch();
  }

  @Override
  public List<String> findAllReplacePositionByOlduserId(String userId)
      throws FlatException {
    JPAQuery<String> q = new JPAQuery<String>(em);
    // Codes of positions the user currently has handed over, across all orgs.
    q.from(qTmAdpReplacePosition).where(qTmAdpReplacePosition.oldUserId.eq(userId).and(qTmAdpReplacePosition.endTime.gt(new Date())));
    q.select(qTmAdpReplacePosition.positionCode);
    return q.fetch();
  }

  @Override
  public TmAdpPwdVerify findTmAdpPwdVerifyByOrg(String org)
      throws ProcessException {
    return rTmAdpPwdVerify.findByOrg(org);
  }
}
