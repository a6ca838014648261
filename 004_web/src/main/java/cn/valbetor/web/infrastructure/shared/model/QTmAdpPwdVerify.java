/*
 * Exposes TmAdpPwdVerify's properties as typed Querydsl paths: three string paths and six Integer
 * paths. The Integer paths support numeric comparison and arithmetic in queries, and the static
 * tmAdpPwdVerify root is the default alias.
 */
package cn.valbetor.web.infrastructure.shared.model;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QTmAdpPwdVerify is a Querydsl query type for TmAdpPwdVerify
 */
public class QTmAdpPwdVerify extends EntityPathBase<TmAdpPwdVerify> {

    private static final long serialVersionUID = -1918454320L;

    /**
     * Shared root aliased "tmAdpPwdVerify".
     */
    public static final QTmAdpPwdVerify tmAdpPwdVerify = new QTmAdpPwdVerify("tmAdpPwdVerify");

    public final StringPath complexPwdInd = createString("complexPwdInd");

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final StringPath org = createString("org");

    public final NumberPath<Integer> pwdCycleCnt = createNumber("pwdCycleCnt", Integer.class);

    public final NumberPath<Integer> pwdExpireDays = createNumber("pwdExpireDays", Integer.class);

    public final StringPath pwdFirstLoginChgInd = createString("pwdFirstLoginChgInd");

    /**
     * Two number paths can be compared with each other, for example
     * pwdMinLength.loe(pwdMaxLength), so a query tests the relation between two properties without
     * loading rows.
     */
    public final NumberPath<Integer> pwdMaxLength = createNumber("pwdMaxLength", Integer.class);

    public final NumberPath<Integer> pwdMinLength = createNumber("pwdMinLength", Integer.class);

    public final NumberPath<Integer> pwdTries = createNumber("pwdTries", Integer.class);

    public QTmAdpPwdVerify(String variable) {
        super(TmAdpPwdVerify.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Uses the type and metadata of the passed path, which may be a subtype.
     */
    public QTmAdpPwdVerify(Path<? extends TmAdpPwdVerify> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTmAdpPwdVerify(PathMetadata metadata) {
        super(TmAdpPwdVerify.class, metadata);
    }

}
