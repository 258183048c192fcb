package spring.data.entities;

import javax.persistence.*;

/**
 * The shared user: a login and its password as a BCrypt hash; "user" is reserved in SQL.
 */
@Entity
@Table(name = "users")
public class User {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	private String login;

	private String password;

	public String getPassword() {
		return password;
	}
}
