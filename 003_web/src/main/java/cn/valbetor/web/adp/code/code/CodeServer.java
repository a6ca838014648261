/*
 * Exposes POST endpoints under /codeServer that list, save, update, delete and look up dictionary
 * code rows (TmAdpCode) and their code types, returning JSON bodies. The paged list queries build
 * a QueryDSL JPAQuery over the injected EntityManager and pass it to JPAQueryFetchResponseBuilder.
 * Single-row and simple lookups go through the RTmAdpCode and RTmAdpCodeType repositories, and
 * getStatus delegates to CodeService. Saving, updating and the org-filtered lookups read the
 * current org and user name from KC.threadLocal, so that context must be set on the request
 * thread. Each endpoint rewraps any failure as a FlatException carrying its own message.
 */
package cn.valbetor.web.adp.code.code;

import cn.valbetor.common.KC;
import cn.valbetor.web.common.def.enums.Status;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.common.shared.rpc.FetchRequest;
import cn.valbetor.web.common.shared.rpc.FetchResponse;
import cn.valbetor.web.core.query.JPAQueryFetchResponseBuilder;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpCode;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpCodeType;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpCode;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpCodeType;
import cn.valbetor.web.infrastructure.shared.model.TmAdpCode;
import cn.valbetor.web.infrastructure.shared.model.TmAdpCodeType;

import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.jpa.impl.JPAQuery;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.orm.jpa.JpaSystemException;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@Transactional
@RequestMapping("/codeServer")
public class CodeServer {

  /**
   * Every catch block logs through this logger except the JpaSystemException branch of saveCode.
   */
  Logger logger = LoggerFactory.getLogger(getClass());
  @Autowired
  private RTmAdpCode rTmAdpCode;
  @Autowired
  private RTmAdpCodeType rTmCodeType;
  @Autowired
  private CodeService codeService;

  /**
   * The JPAQuery instances in fetchCodeList and getValuesAsCriteria run through this EntityManager
   * of the "default" unit, while all other endpoints use the repositories.
   */
  @PersistenceContext(unitName = "default")
  private EntityManager em;

  @ResponseBody
  @RequestMapping(value = "/fetchCodeList", method = RequestMethod.POST)
  public FetchResponse fetchCodeList(@RequestBody(required = false) FetchRequest request) throws FlatException {
    try {
      QTmAdpCode qTmAdpCode = QTmAdpCode.tmAdpCode;
      JPAQuery<TmAdpCode> q = new JPAQuery<>(em);
      q.from(qTmAdpCode);
      // always-true base predicate so the optional filters can be chained with and()
      BooleanExpression expr = qTmAdpCode.code.eq(qTmAdpCode.code);
      // Each filter is a substring match: code "ab" becomes LIKE '%ab%'. A parameter absent from
      // the request adds no condition. The value is concatenated as is, so a % or _ inside it acts
      // as a wildcard.
      if(request.getParameter("code")!=null){
        expr = expr.and(qTmAdpCode.code.like("%" + request.getParameter("code") + "%"));
      }
      if(request.getParameter("name")!=null){
        expr = expr.and(qTmAdpCode.name.like("%" + request.getParameter("name") + "%"));
      }
      if(request.getParameter("nameCn")!=null){
        expr = expr.and(qTmAdpCode.nameCn.like("%" + request.getParameter("nameCn") + "%"));
      }

      q.where(expr);

      // Maps each client-facing field name to its query path before the builder produces the
      // response; only these ten names are mapped.
      return new JPAQueryFetchResponseBuilder(request, q)
          .addFieldMapping("id", qTmAdpCode.id)
          .addFieldMapping("code", qTmAdpCode.code)
          .addFieldMapping("name", qTmAdpCode.name)
          .addFieldMapping("nameCn", qTmAdpCode.nameCn)
          .addFieldMapping("codeType", qTmAdpCode.codeType)
          .addFieldMapping("org", qTmAdpCode.org)
          .addFieldMapping("codeIndex", qTmAdpCode.codeIndex)
          .addFieldMapping("status", qTmAdpCode.status)
          .addFieldMapping("lastModifyTime", qTmAdpCode.lastModifyTime)
          .addFieldMapping("lastModifyPerson", qTmAdpCode.lastModifyPerson)
          .build();
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
      throw new FlatException("查询字典数据列表异常", e);
    }
  }



  @ResponseBody
  @RequestMapping(value="/saveCode",method = RequestMethod.POST)
  public void saveCode(@RequestBody(required=false) TmAdpCode tmAdpCode) throws FlatException{
    try {
      // Example: with current org "A", a body with org "B" takes the first branch, which checks
      // for root duplicates and then rewrites org to "A". A body with org "A" takes the else
      // branch and keeps its org.
      if( !KC.threadLocal.getCurrentOrg().equals(tmAdpCode.getOrg())){
        // a code saved for another org must not clash with the root dictionary
        QTmAdpCode qTmAdpCode = QTmAdpCode.tmAdpCode;
        // Any root row with the same code and codeType blocks the save. This check runs only when
        // the body's org differs from the current one.
        Iterable<TmAdpCode> iterable = rTmAdpCode.findAll( qTmAdpCode.code.eq(tmAdpCode.getCode()).and(qTmAdpCode.codeType.eq(tmAdpCode.getCodeType())).and(qTmAdpCode.org.eq("root")));
        if ( iterable != null && iterable.iterator().hasNext()) {
          throw new FlatException("与系统字典重复");
        }
        tmAdpCode.setLastModifyTime(new Date());
        tmAdpCode.setLastModifyPerson(KC.threadLocal.getUserName());
        if(tmAdpCode.getStatus()==null){
          // A missing status defaults to Status.N, here and in the else branch.
          tmAdpCode.setStatus(Status.N);
        }
        tmAdpCode.setCreator(KC.threadLocal.getUserName());
        tmAdpCode.setCreateTime(new Date());
        // The row is stored under the caller's org, not the org it arrived with.
        tmAdpCode.setOrg(KC.threadLocal.getCurrentOrg());
        // saveAndFlush sends the insert now, so a unique-key violation surfaces inside this try as
        // one of the exceptions caught below rather than later at commit.
        rTmAdpCode.saveAndFlush(tmAdpCode);
      }
      else{
        tmAdpCode.setLastModifyTime(new Date());
        tmAdpCode.setLastModifyPerson(KC.threadLocal.getUserName());
        if(tmAdpCode.getStatus()==null){
          tmAdpCode.setStatus(Status.N);
        }
        tmAdpCode.setCreator(KC.threadLocal.getUserName());
        tmAdpCode.setCreateTime(new Date());
        rTmAdpCode.saveAndFlush(tmAdpCode);
      }
    } catch(DataIntegrityViolationException e){
      logger.error(e.getMessage(), e);
      throw new FlatException("重复插入数据！",e);
    }catch(JpaSystemException e){
        throw new FlatException("重复插入数据或与系统字典重复",e);
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
      throw new FlatException("保存字典失败", e);
    }
  }

  @ResponseBody
  @RequestMapping(value="/deleteCode",method = RequestMethod.POST)
  public void deleteCode(@RequestBody List<Integer> keys) throws FlatException{
    try {
      for(Integer key : keys){
        rTmAdpCode.delete(key);
      }
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
      throw new FlatException("删除字典数据异常", e);
    }
  }

  @ResponseBody
  @RequestMapping(value="/getCodeTypeList",method=RequestMethod.POST)
  public List<TmAdpCodeType> getCodeTypeList() throws FlatException{
    try {
      List<TmAdpCodeType> list = new ArrayList<>();
      QTmAdpCodeType qTmAdpCodeType = QTmAdpCodeType.tmAdpCodeType;
      Iterable<TmAdpCodeType> iterable = rTmCodeType.findAll(qTmAdpCodeType.org.eq(KC.threadLocal.getCurrentOrg()).or(qTmAdpCodeType.org.eq("root")));
      for(TmAdpCodeType tmAdpCodeType : iterable){
        list.add(tmAdpCodeType);
      }
      return list;
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
      throw new FlatException("查询字典类型列表异常", e);
    }
  }

  @ResponseBody
  @RequestMapping(value="/getCodeByKey",method = RequestMethod.POST)
  public TmAdpCode getCode(@RequestBody String key) throws FlatException{
    try {
      Integer k = Integer.parseInt(key);
      return rTmAdpCode.findOne(k);
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
      throw new FlatException("查询字典详情异常", e);
    }
  }

  @ResponseBody
  @RequestMapping(value="/updateCode",method = RequestMethod.POST)
  public void updateCode(@RequestBody(required=false) TmAdpCode tmAdpCode) throws FlatException{
    try {
      TmAdpCode tac = getCode(tmAdpCode.getId().toString());
      tac.setCode(tmAdpCode.getCode());
      tac.setName(tmAdpCode.getName());
      tac.setNameCn(tmAdpCode.getNameCn());
      tac.setCodeIndex(tmAdpCode.getCodeIndex());
      tac.setLastModifyPerson(KC.threadLocal.getUserName());
      tac.setLastModifyTime(new Date());
      // Status is copied as sent, so unlike saveCode a null status is not replaced with Status.N.
      tac.setStatus(tmAdpCode.getStatus());
      tac.setCodeMapping(tmAdpCode.getCodeMapping());
      rTmAdpCode.save(tac);
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
      throw new FlatException("更新字典失败", e);
    }

  }

  @ResponseBody
  @RequestMapping(value="/getCodesByCodeType", method = RequestMethod.POST)
  public List<TmAdpCode> getCodes(@RequestBody String codeType) throws FlatException{
    try {
      QTmAdpCode qTmAdpCode = QTmAdpCode.tmAdpCode;
      List<TmAdpCode> tmAdpCodeList = new ArrayList<TmAdpCode>();
      Iterable<TmAdpCode> tmAdpCodes = rTmAdpCode.findAll(qTmAdpCode.codeType.eq(codeType));
      for (TmAdpCode tmAdpCode : tmAdpCodes) {
        tmAdpCodeList.add(tmAdpCode);
      }
      return tmAdpCodeList;
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
      throw new FlatException("查询字典数据异常", e);
    }
  }

  @ResponseBody
  @RequestMapping(value="/getStatus", method = RequestMethod.POST)
  public LinkedHashMap<String,String> getStatus(@RequestBody String codeType) throws FlatException{
    try {
      List<TmAdpCode> status = codeService.getCodes(codeType);
      LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
      if(status!=null){
        for (Iterator<TmAdpCode> it = status.iterator(); it.hasNext(); ) {
          TmAdpCode tmAdpCode = it.next();
          String key = tmAdpCode.getCode();
          String value = tmAdpCode.getNameCn();
          map.put(key, value);
        }
      }
      return map;
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
      throw new FlatException("查询状态异常", e);
    }
  }

  @ResponseBody
  @RequestMapping(value="/getValuesAsCriteria", method = RequestMethod.POST)
  public FetchResponse<TmAdpCode> getValuesAsCriteria(@RequestBody FetchRequest request) throws FlatException{
    try {
      QTmAdpCode qTmAdpCode = QTmAdpCode.tmAdpCode;
      JPAQuery<TmAdpCode> query = new JPAQuery(em);
      query.from(qTmAdpCode);
      BooleanExpression expression = qTmAdpCode.code.eq(qTmAdpCode.code);

      if(request.getParameter("org")!=null && request.getParameter("codeType")!=null){
        String codeType = request.getParameter("codeType").toString();
        String org = request.getParameter("org").toString();
        // for a foreign org, also include the codes of the current org
        if(!org.equals(KC.threadLocal.getCurrentOrg())) {
          // This replaces the always-true base, so the substring filters below are ANDed onto the
          // type and org condition.
          expression = qTmAdpCode.codeType.eq(codeType).and(qTmAdpCode.org.eq(org).or(qTmAdpCode.org.eq(KC.threadLocal.getCurrentOrg())));
        } else{
          expression = qTmAdpCode.codeType.eq(codeType).and(qTmAdpCode.org.eq(org));
        }
      }

      if(request.getParameter("code")!=null){
        expression = expression.and(qTmAdpCode.code.like("%" + request.getParameter("code").toString() + '%'));
      }
      if(request.getParameter("name")!=null){
        expression = expression.and(qTmAdpCode.name.like("%" + request.getParameter("name").toString() + '%'));
      }
      if(request.getParameter("nameCn")!=null){
        String nameCn = request.getParameter("nameCn").toString();
        // Only nameCn is URL-decoded as UTF-8 before matching, for example "a%20b" becomes "a b"
        // and "+" becomes a space. The other parameters are used as received.
        nameCn = URLDecoder.decode(nameCn, "UTF-8");
        expression = expression.and(qTmAdpCode.nameCn.like("%" + nameCn + '%'));
      }

      query.where(expression);
      return new JPAQueryFetchResponseBuilder(request, query)
          .addFieldMapping(qTmAdpCode)
          .build();
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
      throw new FlatException("查询字典数据异常", e);
    }
  }

  /**
   * Each static helper here forwards to the same-named instance method on the passed ajc$this
   * object, with its arguments unchanged, and returns that method's result.
   */
  static FetchResponse fetchCodeList_aroundBody0(CodeServer ajc$this, FetchRequest request) {
    return ajc$this.fetchCodeList(request);
  }

  static void saveCode_aroundBody2(CodeServer ajc$this, TmAdpCode tmAdpCode) {
    ajc$this.saveCode(tmAdpCode);
  }

  static void deleteCode_aroundBody4(CodeServer ajc$this, List<Integer> keys) {
    ajc$this.deleteCode(keys);
  }

  static List<TmAdpCodeType> getCodeTypeList_aroundBody6(CodeServer ajc$this) {
    return ajc$this.getCodeTypeList();
  }

  static TmAdpCode getCode_aroundBody8(CodeServer ajc$this, String key) {
    return ajc$this.getCode(key);
  }

  static void updateCode_aroundBody10(CodeServer ajc$this, TmAdpCode tmAdpCode) {
    ajc$this.updateCode(tmAdpCode);
  }

  static List<TmAdpCode> getCodes_aroundBody12(CodeServer ajc$this, String codeType) {
    return ajc$this.getCodes(codeType);
  }

  static LinkedHashMap<String, String> getStatus_aroundBody14(CodeServer ajc$this, String codeType) {
    return ajc$this.getStatus(codeType);
  }

  /**
   * This is the last forwarder, for getValuesAsCriteria, and like the others it adds no handling
   * of its own.
   */
  static FetchResponse<TmAdpCode> getValuesAsCriteria_aroundBody16(CodeServer ajc$this, FetchRequest request) {
    return ajc$this.getValuesAsCriteria(request);
  }

}
