// Bukkit server API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/** Damage that one entity deals to another. */
public class EntityDamageByEntityEvent extends EntityDamageEvent {
    private final Entity damager;

    public EntityDamageByEntityEvent(Entity damager, DamageCause cause, double damage) {
        super(cause, damage);
        this.damager = damager;
    }

    public Entity getDamager() {
        return damager;
    }
}
