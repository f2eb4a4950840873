package stub;

/** The requests of the pages screens. */
final class PagesRoutes {
	private PagesRoutes() {
	}

	static void register(StubServer server) {
	}
}
