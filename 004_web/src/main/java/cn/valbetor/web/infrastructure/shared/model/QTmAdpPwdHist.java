/*
 * Provides Querydsl paths for TmAdpPwdHist: an Integer id, three strings and one Date. A query can
 * combine string equality with ordering on the Date path, for example pwdCreTime.desc(), starting
 * from the static root.
 */
package cn.valbetor.web.infrastructure.shared.model;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QTmAdpPwdHist is a Querydsl query type for TmAdpPwdHist
 */
public class QTmAdpPwdHist extends EntityPathBase<TmAdpPwdHist> {

    private static final long serialVersionUID = -2076150215L;

    public static final QTmAdpPwdHist tmAdpPwdHist = new QTmAdpPwdHist("tmAdpPwdHist");

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final StringPath loginId = createString("loginId");

    public final StringPath org = createString("org");

    public final StringPath password = createString("password");

    /**
     * DateTimePath over java.util.Date; desc() sorts newest first and after(instant) keeps later
     * rows.
     */
    public final DateTimePath<java.util.Date> pwdCreTime = createDateTime("pwdCreTime", java.util.Date.class);

    /**
     * The variable becomes the alias of a root path.
     */
    public QTmAdpPwdHist(String variable) {
        super(TmAdpPwdHist.class, PathMetadataFactory.forVariable(variable));
    }

    public QTmAdpPwdHist(Path<? extends TmAdpPwdHist> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTmAdpPwdHist(PathMetadata metadata) {
        super(TmAdpPwdHist.class, metadata);
    }

}
