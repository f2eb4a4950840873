package stub;

/** The requests of the components screens. */
final class ComponentsRoutes {
	private ComponentsRoutes() {
	}

	static void register(StubServer server) {
	}
}
