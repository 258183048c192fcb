/*
 * Starts the application from SecurityConfig on an in-memory H2 database and seeds two users and
 * two roles. The tests then send HTTP Basic requests through MockMvc to check which pass security
 * and how the others are refused.
 */
package spring.security.config;

import static org.junit.jupiter.api.Assertions.*;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.*;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.test.web.servlet.MockMvc;

import spring.security.repositories.RoleRepository;

@SpringBootTest(classes = SecurityConfig.class, properties = "spring.datasource.url=jdbc:h2:mem:security")
@AutoConfigureMockMvc
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class SecurityConfigTest {

	@Autowired
	private MockMvc mvc;

	/**
	 * The per-class lifecycle lets this non-static method take an injected JdbcTemplate and run
	 * once before all tests.
	 */
	@BeforeAll
	void addUsers(@Autowired JdbcTemplate jdbc) {
		String hash = new BCryptPasswordEncoder().encode("secret");
		jdbc.update("insert into users(login, password) values ('admin', ?), ('user', ?)", hash, hash);
		jdbc.update("insert into role(name) values ('ADMIN'), ('USER')");
		// Joins each user to the role named by its upper-cased login, so admin gets ADMIN and user
		// gets USER.
		jdbc.update("insert into userrole(user_id, role_id) select u.id, r.id from users u, role r"
				+ " where upper(u.login) = r.name");
	}

	@Test
	void adminPassesWithoutSession() throws Exception {
		// A 404 rather than 401 or 403 means the admin got through security to a path with no
		// handler; the null session shows none was created.
		assertNull(mvc.perform(get("/any").with(httpBasic("admin", "secret"))).andExpect(status().isNotFound())
				.andReturn().getRequest().getSession(false));
	}

	@Test
	void othersAreRefused() throws Exception {
		mvc.perform(get("/").with(httpBasic("admin", "wrong"))).andExpect(status().isUnauthorized());
		mvc.perform(get("/").with(httpBasic("nobody", "secret"))).andExpect(status().isUnauthorized());
		// Correct credentials with only ROLE_USER give 403, so a role other than ADMIN is refused.
		mvc.perform(get("/").with(httpBasic("user", "secret"))).andExpect(status().isForbidden());
	}

	@Test
	void withoutCredentialsOnlyOptionsPasses() throws Exception {
		mvc.perform(get("/")).andExpect(status().isUnauthorized());
		// Without credentials, OPTIONS still reaches the handlers and finds nothing, while GET is
		// stopped with 401.
		mvc.perform(options("/any")).andExpect(status().isNotFound());
	}

	@Test
	void findRoleByName(@Autowired RoleRepository roles) {
		assertEquals("ADMIN", roles.findRoleByName("ADMIN").getName());
		// An unknown name gives null rather than an exception.
		assertNull(roles.findRoleByName("GUEST"));
	}

	@Test
	void packagesToScanGivesACopy() {
		DaoConfig config = new DaoConfig();
		// Writing into the returned array must not change what the next call returns.
		config.packagesToScan()[0] = "changed";
		assertEquals("spring.data.entities", config.packagesToScan()[0]);
	}
}
