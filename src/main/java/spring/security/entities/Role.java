package spring.security.entities;

import javax.persistence.*;

/**
 * A role, found by its name.
 */
@Entity
public class Role {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	private String name;

	public String getName() {
		return name;
	}
}
