/*
 * Supplies typed Querydsl paths for TmAdpPosition: strings, the Integer id and positionSequence,
 * two Date timestamps and a Status enum. The static tmAdpPosition root serves ordinary queries,
 * and new instances with distinct names give extra aliases when the entity appears more than once.
 */
package cn.valbetor.web.infrastructure.shared.model;

import cn.valbetor.web.common.def.enums.Status;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QTmAdpPosition is a Querydsl query type for TmAdpPosition
 */
public class QTmAdpPosition extends EntityPathBase<TmAdpPosition> {

    private static final long serialVersionUID = 2013989423L;

    /**
     * "tmAdpPosition" is the variable in queries that use this shared root.
     */
    public static final QTmAdpPosition tmAdpPosition = new QTmAdpPosition("tmAdpPosition");

    public final DateTimePath<java.util.Date> createTime = createDateTime("createTime", java.util.Date.class);

    public final StringPath creator = createString("creator");

    public final StringPath ext1 = createString("ext1");

    public final StringPath ext2 = createString("ext2");

    public final StringPath ext3 = createString("ext3");

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final StringPath lastModifyPerson = createString("lastModifyPerson");

    public final DateTimePath<java.util.Date> lastModifyTime = createDateTime("lastModifyTime", java.util.Date.class);

    /**
     * Prefix matching such as orgPath.startsWith(value) and equality on parentOrgCode or
     * rootOrgCode can be joined with and(...) into one predicate.
     */
    public final StringPath orgPath = createString("orgPath");

    public final StringPath parentOrgCode = createString("parentOrgCode");

    public final StringPath positionCode = createString("positionCode");

    public final StringPath positionName = createString("positionName");

    /**
     * Integer path, so positionSequence.asc() orders results numerically rather than as text.
     */
    public final NumberPath<Integer> positionSequence = createNumber("positionSequence", Integer.class);

    public final StringPath positionType = createString("positionType");

    public final StringPath remark = createString("remark");

    public final StringPath rootOrgCode = createString("rootOrgCode");

    public final EnumPath<Status> status = createEnum("status", Status.class);

    public QTmAdpPosition(String variable) {
        super(TmAdpPosition.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Copies type and metadata from the given path, so the result matches that path, whose type
     * may be a subtype.
     */
    public QTmAdpPosition(Path<? extends TmAdpPosition> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTmAdpPosition(PathMetadata metadata) {
        super(TmAdpPosition.class, metadata);
    }

}
