/*
 * Builds one server with each part's routes registered; it is not started yet.
 */
package backend;

/**
 * The backend stand-in with every part's paths registered.
 */
public final class Backend {
    private Backend() {
    }

    public static BackendServer create() {
        BackendServer server = new BackendServer();
        AccountRoutes.register(server);
        WalletRoutes.register(server);
        SocialRoutes.register(server);
        CommunityRoutes.register(server);
        CommunityAdminRoutes.register(server);
        CommunityVoteRoutes.register(server);
        PartnerRoutes.register(server);
        CommunityContentRoutes.register(server);
        OpusRoutes.register(server);
        ObjectStore.register(server);
        UploadRecordRoutes.register(server);
        FamilyRoutes.register(server);
        FamilyBookRoutes.register(server);
        CloudSpaceRoutes.register(server);
        return server;
    }
}
