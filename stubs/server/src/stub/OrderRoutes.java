package stub;

/** The requests of the order screens. */
final class OrderRoutes {
	private OrderRoutes() {
	}

	static void register(StubServer server) {
	}
}
