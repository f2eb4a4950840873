package stub;

/** The requests of the content screens. */
final class ContentRoutes {
	private ContentRoutes() {
	}

	static void register(StubServer server) {
	}
}
