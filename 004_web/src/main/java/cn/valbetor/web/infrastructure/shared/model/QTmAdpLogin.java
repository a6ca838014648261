/*
 * Provides Querydsl paths over TmAdpLogin: string, Integer, three java.util.Date and one
 * LoginStatus enum property. Date paths support before, after and between comparisons, and number
 * paths support arithmetic and comparison, so conditions on counts and dates are written directly
 * on these fields.
 */
package cn.valbetor.web.infrastructure.shared.model;

import cn.valbetor.web.common.def.enums.LoginStatus;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QTmAdpLogin is a Querydsl query type for TmAdpLogin
 */
public class QTmAdpLogin extends EntityPathBase<TmAdpLogin> {

    private static final long serialVersionUID = -64189405L;

    public static final QTmAdpLogin tmAdpLogin = new QTmAdpLogin("tmAdpLogin");

    public final DateTimePath<java.util.Date> effectiveDate = createDateTime("effectiveDate", java.util.Date.class);

    public final StringPath ext1 = createString("ext1");

    public final StringPath ext2 = createString("ext2");

    public final StringPath ext3 = createString("ext3");

    /**
     * Integer path; an expression such as failedCount.add(1) can be used in an update clause, and
     * failedCount.goe(n) in a filter.
     */
    public final NumberPath<Integer> failedCount = createNumber("failedCount", Integer.class);

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final StringPath loginId = createString("loginId");

    public final StringPath loginPwd = createString("loginPwd");

    public final DateTimePath<java.util.Date> lstUpdPwdTime = createDateTime("lstUpdPwdTime", java.util.Date.class);

    public final StringPath org = createString("org");

    /**
     * Compare with a date value, for example pwdExpDate.before(now), to select rows whose date
     * lies earlier than a given instant.
     */
    public final DateTimePath<java.util.Date> pwdExpDate = createDateTime("pwdExpDate", java.util.Date.class);

    public final EnumPath<LoginStatus> status = createEnum("status", LoginStatus.class);

    public final StringPath userId = createString("userId");

    public QTmAdpLogin(String variable) {
        super(TmAdpLogin.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Uses the given path's own type and metadata, so the entity path may be typed to a subtype of
     * TmAdpLogin.
     */
    public QTmAdpLogin(Path<? extends TmAdpLogin> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTmAdpLogin(PathMetadata metadata) {
        super(TmAdpLogin.class, metadata);
    }

}
