package stub;

/** The requests of the shopitem screens. */
final class ShopitemRoutes {
	private ShopitemRoutes() {
	}

	static void register(StubServer server) {
	}
}
