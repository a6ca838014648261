/*
 * Typed Querydsl paths for TmAdpUserApp, holding userId, org, app and controller as string paths
 * and id as an integer path. Queries typically filter on userId together with org through the
 * static tmAdpUserApp root.
 */
package cn.valbetor.web.infrastructure.shared.model;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QTmAdpUserApp is a Querydsl query type for TmAdpUserApp
 */
public class QTmAdpUserApp extends EntityPathBase<TmAdpUserApp> {

    private static final long serialVersionUID = -2045979504;

    public static final QTmAdpUserApp tmAdpUserApp = new QTmAdpUserApp("tmAdpUserApp");

    public final StringPath app = createString("app");

    public final StringPath controller = createString("controller");

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final StringPath org = createString("org");

    public final StringPath userId = createString("userId");

    /**
     * Creates a root path aliased by the given variable, so the same entity can appear under
     * different names in one query.
     */
    public QTmAdpUserApp(String variable) {
        super(TmAdpUserApp.class, PathMetadataFactory.forVariable(variable));
    }

    public QTmAdpUserApp(Path<? extends TmAdpUserApp> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTmAdpUserApp(PathMetadata metadata) {
        super(TmAdpUserApp.class, metadata);
    }

}
