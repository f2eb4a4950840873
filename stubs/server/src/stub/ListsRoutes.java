package stub;

/** The requests of the lists screens. */
final class ListsRoutes {
	private ListsRoutes() {
	}

	static void register(StubServer server) {
	}
}
