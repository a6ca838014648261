/*
 * Typed Querydsl paths for TmAdpUserRole, whose userId, roleCode and org string paths can be
 * combined to look up a user's role codes within one org. The static tmAdpUserRole instance is the
 * default root.
 */
package cn.valbetor.web.infrastructure.shared.model;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QTmAdpUserRole is a Querydsl query type for TmAdpUserRole
 */
public class QTmAdpUserRole extends EntityPathBase<TmAdpUserRole> {

    private static final long serialVersionUID = 999650279;

    public static final QTmAdpUserRole tmAdpUserRole = new QTmAdpUserRole("tmAdpUserRole");

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final StringPath org = createString("org");

    public final StringPath roleCode = createString("roleCode");

    public final StringPath userId = createString("userId");

    /**
     * Root path aliased by the given variable; every field path of this instance carries that
     * alias.
     */
    public QTmAdpUserRole(String variable) {
        super(TmAdpUserRole.class, PathMetadataFactory.forVariable(variable));
    }

    public QTmAdpUserRole(Path<? extends TmAdpUserRole> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTmAdpUserRole(PathMetadata metadata) {
        super(TmAdpUserRole.class, metadata);
    }

}
