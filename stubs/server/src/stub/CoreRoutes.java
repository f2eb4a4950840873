package stub;

/** The core requests: the app's configuration, menus, actions and user info. */
final class CoreRoutes {
	private CoreRoutes() {
	}

	static void register(StubServer server) {
	}
}
