package stub;

/** The requests of the map screens. */
final class MapRoutes {
	private MapRoutes() {
	}

	static void register(StubServer server) {
	}
}
