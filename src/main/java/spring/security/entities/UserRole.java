package spring.security.entities;

import javax.persistence.*;

import spring.data.entities.User;

/**
 * Gives a role to a user: a user's roles are its UserRoles.
 */
@Entity
public class UserRole {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@ManyToOne
	private User user;

	@ManyToOne
	private Role role;
}
