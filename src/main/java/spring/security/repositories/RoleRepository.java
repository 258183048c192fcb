/*
 * Provides CRUD access to Role entities, plus a derived query that finds a role by its name.
 */
package spring.security.repositories;

import org.springframework.data.repository.CrudRepository;

import spring.security.entities.Role;

public interface RoleRepository extends CrudRepository<Role, Long>{
	
	public Role findRoleByName(String roleName);
}
