package stub;

/** The requests of the address screens. */
final class AddressRoutes {
	private AddressRoutes() {
	}

	static void register(StubServer server) {
	}
}
