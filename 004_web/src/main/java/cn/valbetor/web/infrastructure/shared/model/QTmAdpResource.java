/*
 * Maps the TmAdpResource entity to typed Querydsl path expressions, so resource queries can filter
 * and sort without writing property names as strings. Each constructor hands the entity type and
 * path metadata to EntityPathBase before the field initializers run. Every createString,
 * createNumber, createEnum and createDateTime call therefore builds a child path under that
 * metadata and shares its alias. Queries usually start from the shared tmAdpResource instance and
 * chain conditions such as resCode.eq(code).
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
 * QTmAdpResource is a Querydsl query type for TmAdpResource
 */
public class QTmAdpResource extends EntityPathBase<TmAdpResource> {

    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 925119764;

    /**
     * Shared root path with the alias tmAdpResource. A query that uses the table twice, as in a
     * parent-child self join, needs a second instance with another alias.
     */
    public static final QTmAdpResource tmAdpResource = new QTmAdpResource("tmAdpResource");

    public final StringPath belongSys = createString("belongSys");

    public final DateTimePath<java.util.Date> createdDatetime = createDateTime("createdDatetime", java.util.Date.class);

    public final StringPath creatorId = createString("creatorId");

    /**
     * Matched against DelFlag constants rather than raw strings.
     */
    public final EnumPath<cn.valbetor.web.common.def.enums.DelFlag> delFlag = createEnum("delFlag", cn.valbetor.web.common.def.enums.DelFlag.class);

    public final StringPath ext1 = createString("ext1");

    public final StringPath ext2 = createString("ext2");

    public final StringPath ext3 = createString("ext3");

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final DateTimePath<java.util.Date> lastModifiedDatetime = createDateTime("lastModifiedDatetime", java.util.Date.class);

    public final StringPath lastModifierId = createString("lastModifierId");

    public final StringPath remark = createString("remark");

    public final StringPath resCode = createString("resCode");

    public final StringPath resContent = createString("resContent");

    public final StringPath resIcon = createString("resIcon");

    public final StringPath resName = createString("resName");

    public final StringPath resNameCn = createString("resNameCn");

    public final StringPath resParent = createString("resParent");

    /**
     * A numeric path, so it can drive ordering such as resSequence.asc().
     */
    public final NumberPath<Integer> resSequence = createNumber("resSequence", Integer.class);

    public final EnumPath<cn.valbetor.web.common.def.enums.ResourceType> resType = createEnum("resType", cn.valbetor.web.common.def.enums.ResourceType.class);
    
    public final EnumPath<cn.valbetor.web.common.def.enums.ResStatus> status = createEnum("status", cn.valbetor.web.common.def.enums.ResStatus.class);

    public QTmAdpResource(String variable) {
        super(TmAdpResource.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Takes both the type and the metadata from the given path, so the result keeps that path's
     * alias and may be typed to a TmAdpResource subtype.
     */
    public QTmAdpResource(Path<? extends TmAdpResource> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTmAdpResource(PathMetadata metadata) {
        super(TmAdpResource.class, metadata);
    }

}
