/*
 * Provides typed Querydsl paths for TmAdpPositionRole: an Integer id and three strings. Queries
 * match rows by equality or in(...) on these paths, starting from the static root or a separately
 * aliased instance.
 */
package cn.valbetor.web.infrastructure.shared.model;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QTmAdpPositionRole is a Querydsl query type for TmAdpPositionRole
 */
public class QTmAdpPositionRole extends EntityPathBase<TmAdpPositionRole> {

    private static final long serialVersionUID = 171134789L;

    public static final QTmAdpPositionRole tmAdpPositionRole = new QTmAdpPositionRole("tmAdpPositionRole");

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final StringPath positionCode = createString("positionCode");

    /**
     * roleCode.in(values) tests membership in a collection of strings within a single predicate.
     */
    public final StringPath roleCode = createString("roleCode");

    public final StringPath rootOrgCode = createString("rootOrgCode");

    public QTmAdpPositionRole(String variable) {
        super(TmAdpPositionRole.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Reuses the given path's type and metadata instead of fixing the class.
     */
    public QTmAdpPositionRole(Path<? extends TmAdpPositionRole> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTmAdpPositionRole(PathMetadata metadata) {
        super(TmAdpPositionRole.class, metadata);
    }

}
