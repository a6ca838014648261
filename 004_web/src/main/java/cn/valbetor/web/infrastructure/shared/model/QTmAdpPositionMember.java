/*
 * Provides typed Querydsl paths for TmAdpPositionMember: an Integer id and three strings.
 * Predicates built from these fields, such as equality on positionCode and memberId, select rows
 * through the static root or another aliased instance.
 */
package cn.valbetor.web.infrastructure.shared.model;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QTmAdpPositionMember is a Querydsl query type for TmAdpPositionMember
 */
public class QTmAdpPositionMember extends EntityPathBase<TmAdpPositionMember> {

    private static final long serialVersionUID = 1099424169L;

    /**
     * Shared root aliased "tmAdpPositionMember"; a new instance with another name is needed to use
     * the entity twice in one query.
     */
    public static final QTmAdpPositionMember tmAdpPositionMember = new QTmAdpPositionMember("tmAdpPositionMember");

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final StringPath memberId = createString("memberId");

    public final StringPath positionCode = createString("positionCode");

    public final StringPath rootOrgCode = createString("rootOrgCode");

    public QTmAdpPositionMember(String variable) {
        super(TmAdpPositionMember.class, PathMetadataFactory.forVariable(variable));
    }

    public QTmAdpPositionMember(Path<? extends TmAdpPositionMember> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTmAdpPositionMember(PathMetadata metadata) {
        super(TmAdpPositionMember.class, metadata);
    }

}
