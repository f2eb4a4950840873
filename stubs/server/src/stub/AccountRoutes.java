package stub;

/** The requests of the account screens. */
final class AccountRoutes {
	private AccountRoutes() {
	}

	static void register(StubServer server) {
	}
}
