/*
 * Exposes TmAdpRole properties as typed Querydsl paths for building role queries. Each constructor
 * passes the entity type and metadata to EntityPathBase before the field initializers run. Every
 * field path is therefore a child of that metadata and shares its alias. The static tmAdpRole
 * instance is the usual query root.
 */
package cn.valbetor.web.infrastructure.shared.model;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QTmAdpRole is a Querydsl query type for TmAdpRole
 */
public class QTmAdpRole extends EntityPathBase<TmAdpRole> {

    /**
     * Serialization version kept constant so that serialized instances of this path can still be
     * read.
     */
    private static final long serialVersionUID = 552297596;

    public static final QTmAdpRole tmAdpRole = new QTmAdpRole("tmAdpRole");

    public final DateTimePath<java.util.Date> createdDatetime = createDateTime("createdDatetime", java.util.Date.class);

    public final StringPath creatorId = createString("creatorId");

    public final EnumPath<cn.valbetor.web.common.def.enums.DelFlag> delFlag = createEnum("delFlag", cn.valbetor.web.common.def.enums.DelFlag.class);

    /**
     * Date paths support range checks, for example effectiveDate.loe(now).and(expDate.goe(now)) to
     * select roles valid at a given moment.
     */
    public final DateTimePath<java.util.Date> effectiveDate = createDateTime("effectiveDate", java.util.Date.class);

    public final DateTimePath<java.util.Date> expDate = createDateTime("expDate", java.util.Date.class);

    public final StringPath ext1 = createString("ext1");

    public final StringPath ext2 = createString("ext2");

    public final StringPath ext3 = createString("ext3");

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final DateTimePath<java.util.Date> lastModifiedDatetime = createDateTime("lastModifiedDatetime", java.util.Date.class);

    public final StringPath lastModifierId = createString("lastModifierId");

    public final StringPath org = createString("org");

    public final StringPath roleCode = createString("roleCode");

    public final StringPath roleName = createString("roleName");

    public final StringPath roleNameCn = createString("roleNameCn");

    /**
     * Uses the Status enum, while the resource status path uses ResStatus, so the constants are
     * not interchangeable.
     */
    public final EnumPath<cn.valbetor.web.common.def.enums.Status> status = createEnum("status", cn.valbetor.web.common.def.enums.Status.class);

    /**
     * Builds a root path whose alias is the given variable; distinct aliases let two role paths
     * appear in one query.
     */
    public QTmAdpRole(String variable) {
        super(TmAdpRole.class, PathMetadataFactory.forVariable(variable));
    }

    public QTmAdpRole(Path<? extends TmAdpRole> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTmAdpRole(PathMetadata metadata) {
        super(TmAdpRole.class, metadata);
    }

}
