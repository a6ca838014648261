package cn.valbetor.web.service;

import cn.valbetor.common.exception.ProcessException;
import cn.valbetor.web.common.def.enums.Status;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.common.shared.rpc.FetchRequest;
import cn.valbetor.web.common.shared.rpc.FetchResponse;
import cn.valbetor.web.infrastructure.shared.model.TmAdpLogin;
import cn.valbetor.web.infrastructure.shared.model.TmAdpOrg;
import cn.valbetor.web.infrastructure.shared.model.TmAdpPosition;
import cn.valbetor.web.infrastructure.shared.model.TmAdpPositionMember;
import cn.valbetor.web.infrastructure.shared.model.TmAdpPwdVerify;
import cn.valbetor.web.infrastructure.shared.model.TmAdpReplacePosition;
import cn.valbetor.web.infrastructure.shared.model.TmAdpUser;
import cn.valbetor.web.infrastructure.shared.model.TmAdpUserApp;

import com.querydsl.core.types.dsl.BooleanExpression;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 机构、用户、职务等数据的服务
 *
 */
public interface OrganizationService {

    /**
     * Paged or filtered organisation list driven by the generic fetch request. Failures surface as
     * FlatException.
     */
    FetchResponse fetchOrgList(FetchRequest request) throws FlatException;

    /**
     * User list shaped for the authorisation query screen.
     */
    FetchResponse fetchUserListForAuthQuery(FetchRequest request) throws FlatException;

    /**
     * User list shaped for the user management service. Kept separate from the auth-query variant.
     */
    FetchResponse fetchUserListForUserServer(FetchRequest request) throws FlatException;

    /**
     * Position list for the position management service.
     */
    FetchResponse fetchPositionListForPositionServer(FetchRequest request) throws FlatException;

    /**
     * Position replacements still in progress, as opposed to the history list below.
     */
    FetchResponse fetchReplacePositionIngList(FetchRequest request) throws FlatException;

    /**
     * Completed or past position replacements.
     */
    FetchResponse fetchReplacePositionHistoryList(FetchRequest request) throws FlatException;

    /**
     * 保存机构
     *
     * @param tmAdpOrg
     *            机构
     * @throws FlatException
     *             异常
     */
    void saveTmAdpOrg(TmAdpOrg tmAdpOrg) throws FlatException;

    /**
     * 根据id查询一个机构
     *
     * @param id
     *            id
     * @return TmAdpOrg
     * @throws FlatException
     *             异常
     */
    TmAdpOrg findTmAdpOrgById(Integer id) throws FlatException;

    /**
     * 根据 code和根机构 查询一个机构
     *
     * @param orgCode
     *            机构编号
     * @param rootOrg
     *            根机构
     * @return TmAdpOrg
     * @throws FlatException
     *             异常
     */
    TmAdpOrg findTmAdpOrgByCode(String orgCode, String rootOrg) throws FlatException;

    /**
     * 根据 多个code查询多个机构
     *
     * @param orgCodes
     *            机构编号
     * @param rootOrg
     *            根机构
     * @return 机构集合
     * @throws FlatException
     *             异常
     */
    public List<TmAdpOrg> findAllTmAdpOrgByOrgCodesAndRootOrg(String[] orgCodes, String rootOrg)
            throws FlatException;

    /**
     * Looks up one organisation by code, scoped to a root organisation, so the same code may exist
     * under different roots.
     */
    public TmAdpOrg findTmAdpOrgByOrgCodeAndRootOrg(String orgCode, String rootOrg)
            throws FlatException;

    /**
     * Lookup by code alone with no root scope. Where codes repeat across roots, the result is not
     * pinned to one root.
     */
    public TmAdpOrg findTmAdpOrgByOrgCode(String orgCode) throws FlatException;

    /**
     * 根据rootOrg查询机构
     * 
     * @param rootOrg
     *            根机构
     * @return 机构集合
     * @throws ProcessException
     *             异常
     */
    List<TmAdpOrg> findAllTmAdpOrgByRootorg(String rootOrg) throws ProcessException;

    /**
     * 根据 parentOrg和根机构 机构结构
     *
     * @param parentOrg
     *            父亲机构
     * @param rootOrg
     *            根机构
     * @return 机构
     * @throws ProcessException
     *             异常
     */
    List<TmAdpOrg> findAllTmAdpOrgByParentorgAndRootorg(String parentOrg, String rootOrg)
            throws ProcessException;

    /**
     * 保存 TmAdpLogin
     *
     * @param tmAdpLogin
     *            登录信息
     * @throws FlatException
     *             异常
     */
    void saveTmAdpLogin(TmAdpLogin tmAdpLogin) throws FlatException;

    /**
     * 保存 TmAdpLogin
     *
     * @throws FlatException
     *             异常
     * @param tmAdpLogin
     *            登录信息
     */
    void saveTmAdpLoginAdnCheck(TmAdpLogin tmAdpLogin) throws FlatException;

    /**
     * 删除 tmAdpLogin
     *
     * @param tmAdpLogin
     *            登录信息
     * @throws FlatException
     *             异常
     */
    void deleteTmAdpLogin(TmAdpLogin tmAdpLogin) throws FlatException;

    /**
     * 根据主键查询TmAdpLogin
     *
     * @param loginId
     *            登录名
     * @param org
     *            机构
     * @return TmAdpLogin
     * @throws FlatException
     *             异常
     */
    @Deprecated
    TmAdpLogin findByLoginIdAndOrg(String loginId, String org) throws FlatException;

    /**
     * 根据主键查询TmAdpLogin
     *
     * @param loginId
     *            登录名
     * @param org
     *            机构
     * @return TmAdpLogin
     * @throws FlatException
     *             异常
     */
    TmAdpLogin findTmAdpLoginByLoginIdAndOrg(String loginId, String org) throws FlatException;

    /**
     * 保存TmAdpUser
     *
     * @param tmAdpUser
     *            用户信息
     * @throws FlatException
     *             异常
     */
    void saveTmAdpUser(TmAdpUser tmAdpUser) throws FlatException;

    /**
     * 保存tmAdpUser
     *
     * @param tmAdpUser
     *            用户信息
     * @throws FlatException
     *             异常
     */
    void saveTmAdpUserAndCheck(TmAdpUser tmAdpUser) throws FlatException;

    /**
     * 删除tmAdpUser
     *
     * @param tmAdpUser
     *            用户信息
     * @throws FlatException
     *             异常
     */
    void deleteTmAdpUser(TmAdpUser tmAdpUser) throws FlatException;

    /**
     * 根据主键删除tmAdpUser
     *
     * @param id
     *            id
     * @throws FlatException
     *             异常
     */
    void deleteTmAdpUserByKey(Integer id) throws FlatException;

    /**
     * 根据id查询tmAdpUser
     *
     * @param id
     *            id
     * @return TmAdpUser
     * @throws FlatException
     *             异常
     */
    TmAdpUser findTmAdpUserById(Integer id) throws FlatException;

    /**
     * 根据userId和org查询tmAdpUser
     *
     * @param userId
     *            用户id
     * @param org
     *            机构
     * @return TmAdpUser
     * @throws FlatException
     *             异常
     */
    TmAdpUser findTmAdpUserByUserIdAndOrg(String userId, String org) throws FlatException;

    /**
     * 根据userId查询TmAdpUser
     *
     * @param userId
     *            用户id
     * @return TmAdpUser
     * @throws FlatException
     *             异常
     */
    TmAdpUser findTmAdpUserByUserId(String userId) throws FlatException;

    /**
     * 根据loginId和org查询tmAdpUser
     *
     * @param loginId
     *            登录id
     * @param org
     *            机构
     * @return TmAdpUser
     * @throws FlatException
     *             异常
     */
    TmAdpUser findTmAdpUserByLoginIdAndOrg(String loginId, String org) throws FlatException;

    /**
     * 根据表达式查询 TmAdpUser集合
     *
     * @param predicate
     *            表达式
     * @return List<TmAdpUser>
     * @throws FlatException
     *             异常
     */
    List<TmAdpUser> findAllTmAdpUsersByBooleanExpression(
            BooleanExpression predicate) throws FlatException;

    /**
     * 保存到TmAdpPosition
     *
     * @param tmAdpPosition
     *            职务
     * @throws FlatException
     *             异常
     */
    void saveTmAdpPosition(TmAdpPosition tmAdpPosition) throws FlatException;

    /**
     * 删除TmAdpPosition
     *
     * @param tmAdpPosition
     *            职务
     * @throws FlatException
     *             异常
     */
    void deleteTmAdpPosition(TmAdpPosition tmAdpPosition) throws FlatException;

    /**
     * 批量删除TmAdpPosition
     *
     * @param positions
     *            职务
     * @throws FlatException
     *             异常
     */
    void deleteTmAdpPositionInBatch(Iterable<TmAdpPosition> positions) throws FlatException;

    /**
     * @param id
     *            主键
     * @return 职务
     * @throws FlatException
     *             异常
     */
    TmAdpPosition findTmAdpPositionById(Integer id) throws FlatException;

    /**
     * @param positionCode
     *            position编号
     * @param org
     *            机构
     * @return 职务
     * @throws FlatException
     *             异常
     */
    TmAdpPosition findTmAdpPositionByPositionCodeAndOrg(String positionCode, String org)
            throws FlatException;

    /**
     * @param ids
     *            id集合
     * @return 职务
     * @throws FlatException
     *             异常
     */
    Iterable<TmAdpPosition> findAllTmAdpPositionInKeys(List<Integer> ids) throws FlatException;

    /**
     * @param parentCode
     *            父亲编号
     * @param rootCode
     *            根编号
     * @return 职务
     * @throws FlatException
     *             异常
     */
    Iterable<TmAdpPosition> findTmAdpPositionByParentCodeAndRootCode(String parentCode,
            String rootCode) throws FlatException;

    /**
     * @param positionMember
     *            职务用户
     * @throws FlatException
     *             异常
     */
    void saveTmPositionMember(TmAdpPositionMember positionMember) throws FlatException;

    /**
     * @param positionMember
     *            职务用户
     * @throws FlatException
     *             异常
     */
    void deleteTmPositionMember(TmAdpPositionMember positionMember) throws FlatException;

    /**
     * @param positionMembers
     *            职务用户
     * @throws FlatException
     *             异常
     */
    void deleteTmPositionMemberBatch(List<TmAdpPositionMember> positionMembers)
            throws FlatException;

    /**
     * @param userId
     *            用户id
     * @param org
     *            机构
     * @return 职务用户
     * @throws FlatException
     *             异常
     */
    TmAdpPositionMember findPositionMemberByIdAndOrg(String userId, String org)
            throws FlatException;

    /**
     * Finds a position member by login id rather than by user id.
     */
    TmAdpPositionMember findPositionMemberByLoginIdAndOrg(String loginId, String org)
            throws FlatException;

    /**
     * @param positionCode
     *            职务编号
     * @param rootOrg
     *            根机构
     * @return 职务用户集合
     */
    List<TmAdpPositionMember> findAllTmPositionMemberByPositionCodeAndRootOrg(String positionCode,
            String rootOrg) throws FlatException;

    /**
     * @param userId
     *            用户id
     * @param rootOrg
     *            根机构
     * @return 职务编号集合
     */
    List<String> findPositonCodesTmAdpPositionMemberByUserIdAndRootOrg(String userId,
            String rootOrg) throws FlatException;

    /**
     * 修改用户职务删除职务成员中间表by userId
     * 
     * @param userId
     *            用户id
     * @param rootOrg
     *            用户所属法人
     * @throws FlatException
     *             异常
     */
    void deleteTmAdpPositionMemberByUserId(String userId, String rootOrg) throws FlatException;

    /**
     * @param userApp
     *            用户管理服务
     * @throws FlatException
     *             异常
     */
    void saveTmAdpUserApp(List<TmAdpUserApp> userApp) throws FlatException;

    /**
     * @param userId
     *            用户id
     * @param org
     *            机构
     * @throws FlatException
     *             异常
     */
    void deleteTmAdpUserAppByUseridAndOrg(String userId, String org) throws FlatException;

    /**
     * @param userId
     *            用户id
     * @param org
     *            机构
     * @return 用户管理服务集合
     * @throws FlatException
     *             异常
     */
    Iterable<TmAdpUserApp> findTmAdpUserAppByUseridAndOrg(String userId, String org)
            throws FlatException;

    /**
     * @param userId
     *            用户id
     * @return 用户管理服务
     * @throws FlatException
     *             异常
     */
    Iterable<TmAdpUserApp> getUserAccessInst(String userId) throws FlatException;

    /**
     * Builds org entries as string maps for incremental tree loading below orgCode.
     */
    List<Map<String, String>> getOrgListAsync(Map<String, String> params, String orgCode)
            throws FlatException;

    /**
     * Builds the org list as string maps, starting from openRootOrg.
     */
    public List<Map<String, String>> getOrgList(Map<String, String> params, String openRootOrg)
            throws FlatException;

    /**
     * Child organisations of parentOrg, with no root-organisation scope.
     */
    public List<TmAdpOrg> findAllTmAdpOrgByParentOrg(String parentOrg) throws ProcessException;

    /**
     * Users under an org code, filtered by Status, with no root-organisation scope.
     */
    public List<TmAdpUser> findAllTmAdpUserByParentOrgAndStatus(String orgCode, Status status)
            throws ProcessException;

    /**
     * 根据父机构、根机构，获取用户对象，并根据状态过滤
     * 
     * @param orgCode
     *            父级机构代码
     * @param rootOrg
     *            根机构代码
     * @param status
     *            状态
     * @return 用户list
     * @throws ProcessException
     *             异常
     */
    public List<TmAdpUser> findAllTmAdpUserByParentOrgAndRootorgAndStatus(String orgCode,
            String rootOrg, Status status) throws ProcessException;

    /**
     * 根据根机构和状态 找用户
     *
     * @param rootOrg
     *            根机构
     * @param status
     *            状态
     * @return 用户
     * @throws ProcessException
     *             异常
     */
    List<TmAdpUser> findAllTmAdpUserByRootorgAndStatus(String rootOrg, Status status)
            throws ProcessException;

    /**
     * Users grouped by organisation for the access service. Input and output are untyped string
     * maps.
     */
    public List<Map<String, String>> getUserByOrgForAccessServer(Map<String, String> params)
            throws FlatException;

    /**
     * Collects org data under subOrgCode within rootOrg. level is an int depth argument.
     */
    List<Map<String, String>> orgServiceUtilFindAllOrgData(String rootOrg, String subOrgCode,
            int level) throws FlatException;

    /**
     * Overload of getOrgList taking only a root org and returning entities instead of maps.
     */
    List<TmAdpOrg> getOrgList(String rootOrg) throws FlatException;

    /**
     * Deletes organisations by id and reports the outcome as a string, so callers must read the
     * returned text.
     */
    String deleteOrg(List<Integer> ids) throws FlatException;

    /**
     * Organisation codes the user is authorised for.
     */
    List<String> getOrgAuth(String userId) throws FlatException;

    /**
     * Root organisations in a LinkedHashMap, whose declared type keeps insertion order for
     * display.
     */
    LinkedHashMap<String, String> getRootOrg() throws FlatException;

    void deleteTmAdpReplacePositionById(Integer id) throws FlatException;

    TmAdpReplacePosition findTmAdpReplacePositionById(Integer id) throws FlatException;

    /**
     * Returns a boolean, and also receives existsList, into which an implementation may put
     * matching records. positionCodes is a single string.
     */
    boolean findTmAdpReplacePositionByUserIdAndPositionCodes(String userId, String positionCodes,
            List<Map<String, String>> existsList) throws FlatException;

    void saveTmAdpReplacePosition(TmAdpReplacePosition replacePosition) throws FlatException;

    /**
     * Replacements for oldUserId limited by newPositions, which is passed as one string.
     */
    List<TmAdpReplacePosition> findAllReplacePositionByUserId(String oldUserId, String newPositions)
            throws FlatException;

    /**
     * Only the string values of the replacements for oldUserId, not the entities.
     */
    List<String> findAllReplacePositionByOlduserId(String oldUserId) throws FlatException;

    List<TmAdpReplacePosition> findReplacePositionByUserId(String userId) throws FlatException;

    /**
     * Replacements matched by position code.
     */
    List<TmAdpReplacePosition> findAllReplacePositionByPostion(String position)
            throws FlatException;

    /**
     * Every organisation across all roots, unfiltered.
     */
    List<TmAdpOrg> findAllTmAdpOrg() throws FlatException;

    /**
     * All positions under one root organisation.
     */
    public List<TmAdpPosition> findAllTmAdpPositionByRootorg(String rootOrg) throws FlatException;

    /**
     * 
     * @param org
     *            机构
     * @return 密码策略
     * @throws ProcessException
     *             异常
     */
    TmAdpPwdVerify findTmAdpPwdVerifyByOrg(String org) throws ProcessException;

}
