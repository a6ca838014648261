/*
 * Typed Querydsl paths for TmAdpRoleRes, whose roleCode and resCode string paths can be matched
 * against QTmAdpRole.roleCode and QTmAdpResource.resCode in joins. The static tmAdpRoleRes
 * instance is the default root.
 */
package cn.valbetor.web.infrastructure.shared.model;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QTmAdpRoleRes is a Querydsl query type for TmAdpRoleRes
 */
public class QTmAdpRoleRes extends EntityPathBase<TmAdpRoleRes> {

    private static final long serialVersionUID = -521946492;

    public static final QTmAdpRoleRes tmAdpRoleRes = new QTmAdpRoleRes("tmAdpRoleRes");

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final StringPath org = createString("org");

    public final StringPath resCode = createString("resCode");

    public final StringPath roleCode = createString("roleCode");

    public QTmAdpRoleRes(String variable) {
        super(TmAdpRoleRes.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Reuses the type and metadata of an existing path, so conditions built from this instance
     * keep that path's alias.
     */
    public QTmAdpRoleRes(Path<? extends TmAdpRoleRes> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTmAdpRoleRes(PathMetadata metadata) {
        super(TmAdpRoleRes.class, metadata);
    }

}
