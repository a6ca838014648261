/*
 * Serves code-dictionary entries (TmAdpCode rows grouped by code type) for the organisation held
 * in KC.threadLocal, layering each organisation's codes over those of the "root" organisation.
 * getCodes returns one type as a list, and getCodeListAsMap returns several types grouped into
 * per-type lists. Both filter to Status.N and sort by codeIndex, and queries run through Querydsl
 * against the injected EntityManager. getCodesAsMap is an older variant that reads through the
 * repository with neither filter.
 */
package cn.valbetor.web.adp.code.code;

import cn.valbetor.common.KC;
import cn.valbetor.web.common.def.enums.Status;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpCode;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpCodeType;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpCode;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpCodeType;
import cn.valbetor.web.infrastructure.shared.model.TmAdpCode;
import cn.valbetor.web.infrastructure.shared.model.TmAdpCodeType;

import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.jpa.impl.JPAQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 功能：
 * 静态码值逻辑处理。
 */

@Service
public class CodeService {
    /**
     * Used only by getCodesAsMap, which reads through the repository rather than through a
     * JPAQuery.
     */
    @Autowired
    private RTmAdpCode rTmAdpCode;

    /**
     * Looked up in getCodes to decide whether the current organisation defines the requested code
     * type itself.
     */
    @Autowired
    private RTmAdpCodeType rTmAdpCodeType;

    /**
     * Each query method builds a fresh JPAQuery over this entity manager, so no query state is
     * shared between calls.
     */
    @PersistenceContext(
            unitName = "default"
    )
    private EntityManager em;

    /**
     * 获得某一类的所有码值
     *  1.码值部门级分层，先找TmAdpCodeType表是否有已机构为key的码值类型，
     *  2.如果有就用这个机构的码值，否则就用root的码值加上本机构的码值
     * @param codeType 传入的码值类型
     * @return 所有符合要求的数据
     */
    public List<TmAdpCode> getCodes(String codeType) {
        QTmAdpCode qTmAdpCode = QTmAdpCode.tmAdpCode;
        QTmAdpCodeType qTmAdpCodeType = QTmAdpCodeType.tmAdpCodeType;
        // A type row registered under the current organisation switches to org-only mode; without
        // it, root codes form the base.
        TmAdpCodeType tmAdpCodeType = rTmAdpCodeType.findOne(qTmAdpCodeType.typeCode.eq(codeType).and(qTmAdpCodeType.org.eq(KC.threadLocal.getCurrentOrg())));
        // In this branch root codes are ignored entirely, even if root defines entries the
        // organisation lacks.
        if (tmAdpCodeType != null){
            JPAQuery<TmAdpCode> q = new JPAQuery<>(em);
            q.select(qTmAdpCode);
            q.from(qTmAdpCode).where(qTmAdpCode.codeType.eq(codeType).and(qTmAdpCode.org.eq(KC.threadLocal.getCurrentOrg()))
                    .and(qTmAdpCode.status.eq(Status.N)))
                    .orderBy(qTmAdpCode.codeIndex.asc());
            return q.fetch();
        }else{
            JPAQuery<TmAdpCode> query = new JPAQuery<>(em);
            query.select(qTmAdpCode);
            query.from(qTmAdpCode).where(qTmAdpCode.codeType.eq(codeType).and(qTmAdpCode.org.eq("root"))
                    .and(qTmAdpCode.status.eq(Status.N)))
                    .orderBy(qTmAdpCode.codeIndex.asc());
            List<TmAdpCode> tmAdpCodes = query.fetch();
            // Both queries run even when the current org is root; the second result is then
            // discarded by the check below.
            JPAQuery<TmAdpCode> query1 = new JPAQuery<>(em);
            query1.select(qTmAdpCode);
            query1.from(qTmAdpCode).where(qTmAdpCode.codeType.eq(codeType).and(qTmAdpCode.org.eq(KC.threadLocal.getCurrentOrg()))
                    .and(qTmAdpCode.status.eq(Status.N)))
                    .orderBy(qTmAdpCode.codeIndex.asc());
            List<TmAdpCode> tmAdpCodes1= query1.fetch();
            // Without this check, an org of "root" would get every root code twice. The result is
            // root entries followed by org entries, each half sorted by codeIndex on its own. A
            // code present in both appears twice.
            if (!"root".equals(KC.threadLocal.getCurrentOrg())){
                tmAdpCodes.addAll(tmAdpCodes1);
            }
            return tmAdpCodes;
        }
    }

    /**
     * 获取指定类型的码值对照Map
     *
     * @param showLabel 值是否带码值前缀
     * @param codeTypes String...
     * @return 所有符合要求的数据
     * @Deprecated 请优先使用 {@code getCodeListAsMap} 方法
     */
    @Deprecated
    public Map<String, LinkedHashMap<String, String>> getCodesAsMap(boolean showLabel, String... codeTypes) {
        Map<String, LinkedHashMap<String, String>> codeTypeMap = new HashMap<>();
        QTmAdpCode qTmAdpCode = QTmAdpCode.tmAdpCode;

        Iterable<TmAdpCode> codeList;

        // A null or empty type list falls through to reading every code row of every type.
        if (codeTypes != null && codeTypes.length > 0) {
            codeList = rTmAdpCode.findAll(qTmAdpCode.codeType.in(codeTypes));
        } else {
            codeList = rTmAdpCode.findAll();
        }
        if (codeList != null) {
            String codeType;
            String key;
            String value;
            for (TmAdpCode code : codeList) {
                codeType = code.getCodeType();
                key = code.getCode();
                // With showLabel, code "01" named "A" maps to "01 - A"; otherwise it maps to just
                // "A".
                value = showLabel ? key + " - " + code.getNameCn() : code.getNameCn();
                if (codeTypeMap.containsKey(codeType)) {
                    // A repeated code within a type overwrites the earlier label but keeps its
                    // original insertion position in the LinkedHashMap.
                    codeTypeMap.get(codeType).put(key, value);
                } else {
                    LinkedHashMap<String, String> codeMap = new LinkedHashMap<>();
                    codeMap.put(key, value);
                    codeTypeMap.put(codeType, codeMap);
                }
            }
        }
        return codeTypeMap;
    }


    /**
     * 功能：
     *     1.获取root分行和本机构的的码值，本级码值优先
     * @param codeTypes 码值类型
     * @return 列表区的码值类型集合
     */
    public Map<String, List<TmAdpCode>> getCodeListAsMap(String... codeTypes) {
        // Fails fast because the lookups below compare the org column against this value.
        if (KC.threadLocal.getCurrentOrg() == null){
            throw new FlatException("KC.threadLocal.getCurrentOrg获取当前机构号为空！");
        }
        Map<String, List<TmAdpCode>> codeTypeMap = new HashMap<>();
        // Resolves to the (String org, String...) overload, since the String[] argument matches
        // its varargs parameter directly.
        Map<String, List<TmAdpCode>> rootCodeListMap = getCodeListAsMap("root",codeTypes);
        codeTypeMap.putAll(rootCodeListMap);
        if (!"root".equals(KC.threadLocal.getCurrentOrg())){
            Map<String, List<TmAdpCode>> currentCodeListMap = getCodeListAsMap(KC.threadLocal.getCurrentOrg(),codeTypes);
            // putAll replaces whole lists per type: if the org has any active code of a type,
            // root's list for that type is dropped. For example, root A,B plus org C gives just C.
            codeTypeMap.putAll(currentCodeListMap);
        }
        return codeTypeMap;
    }

    /**
     * 功能：根据机构号取码值字典里面的数据
     * @param org 机构号
     * @param codeTypes 码值字典类型
     * @return 码值类型集合
     */
    public Map<String, List<TmAdpCode>> getCodeListAsMap(String org, String... codeTypes) {
        Map<String, List<TmAdpCode>> codeTypeMap = new HashMap<>();
        QTmAdpCode qTmAdpCode = QTmAdpCode.tmAdpCode;

        JPAQuery<TmAdpCode> query = new JPAQuery<>(em);
        // Only active rows of exactly this organisation are read, with no fallback to root here.
        BooleanExpression exp = qTmAdpCode.status.eq(Status.N).and(qTmAdpCode.org.eq(org));

        if (codeTypes != null && codeTypes.length > 0) {
            exp = exp.and(qTmAdpCode.codeType.in(codeTypes));
        }
        query.select(qTmAdpCode);
        query.from(qTmAdpCode).where(exp)
                .orderBy(qTmAdpCode.codeIndex.asc());
        List<TmAdpCode> codeList = query.fetch();
        if (codeList != null) {
            String codeType;
            // Rows arrive sorted by codeIndex, so each per-type list keeps that order as it is
            // grouped.
            for (TmAdpCode code : codeList) {
                codeType = code.getCodeType();
                if (codeTypeMap.containsKey(codeType)) {
                    codeTypeMap.get(codeType).add(code);
                } else {
                    List<TmAdpCode> list = new ArrayList<>();
                    list.add(code);
                    codeTypeMap.put(codeType, list);
                }
            }
        }
        return codeTypeMap;
    }
}
