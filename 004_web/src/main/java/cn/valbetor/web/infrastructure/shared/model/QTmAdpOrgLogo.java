/*
 * Provides Querydsl paths for TmAdpOrgLogo, including a byte-array path for binary content
 * alongside string, Integer and Date properties. Queries reach these properties through the static
 * tmAdpOrgLogo root or a separately aliased instance.
 */
package cn.valbetor.web.infrastructure.shared.model;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.ArrayPath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QTmAdpOrgLogo is a Querydsl query type for TmAdpOrgLogo
 */
public class QTmAdpOrgLogo extends EntityPathBase<TmAdpOrgLogo> {

    private static final long serialVersionUID = 1191062761L;

    public static final QTmAdpOrgLogo tmAdpOrgLogo = new QTmAdpOrgLogo("tmAdpOrgLogo");

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final StringPath imgName = createString("imgName");

    public final DateTimePath<java.util.Date> lastModifiedDatetime = createDateTime("lastModifiedDatetime", java.util.Date.class);

    public final StringPath lastModifierId = createString("lastModifierId");

    /**
     * ArrayPath<byte[], Byte> treats the value as an array of Byte elements; the whole array can
     * be selected as a projection, and size() gives its length as an expression.
     */
    public final ArrayPath<byte[], Byte> logoImg = createArray("logoImg", byte[].class);

    public final StringPath orgCode = createString("orgCode");

    /**
     * Integer path; a comparison such as version.eq(n) matches an exact value.
     */
    public final NumberPath<Integer> version = createNumber("version", Integer.class);

    public QTmAdpOrgLogo(String variable) {
        super(TmAdpOrgLogo.class, PathMetadataFactory.forVariable(variable));
    }

    public QTmAdpOrgLogo(Path<? extends TmAdpOrgLogo> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTmAdpOrgLogo(PathMetadata metadata) {
        super(TmAdpOrgLogo.class, metadata);
    }

}
