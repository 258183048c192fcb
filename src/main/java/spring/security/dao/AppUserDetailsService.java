/*
 * Answers Spring Security's user lookups from JPA: finds the User by login, gathers role names
 * through its UserRole rows, and returns a UserDetails holding the stored hash and those
 * authorities.
 */
package spring.security.dao;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.security.core.userdetails.*;
import org.springframework.stereotype.Service;

import spring.data.entities.User;

/**
 * Loads a stored user with the authority ROLE_<name> for each role of its UserRoles.
 */
@Service
public class AppUserDetailsService implements UserDetailsService {

	@PersistenceContext
	private EntityManager entityManager;

	public UserDetails loadUserByUsername(String login) throws UsernameNotFoundException {
		// Taking the first result means duplicate logins don't throw; no match raises
		// UsernameNotFoundException.
		User user = entityManager.createQuery("from User where login = :login", User.class)
				.setParameter("login", login).getResultList().stream().findFirst()
				.orElseThrow(() -> new UsernameNotFoundException(login));
		// JPQL adds the prefix, so role ADMIN becomes authority ROLE_ADMIN; a user without
		// UserRoles gets an empty array.
		String[] authorities = entityManager
				.createQuery("select concat('ROLE_', role.name) from UserRole where user = :user", String.class)
				.setParameter("user", user).getResultList().toArray(new String[0]);
		return org.springframework.security.core.userdetails.User.withUsername(login)
				.password(user.getPassword()).authorities(authorities).build();
	}
}
