// Bukkit server API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/** Damage about to be dealt to an entity; a cancelled one is not dealt. */
public class EntityDamageEvent {
    private final Entity entity;
    private final DamageCause cause;
    private final double damage;
    private boolean cancelled;

    public EntityDamageEvent(Entity entity, DamageCause cause, double damage) {
        this.entity = entity;
        this.cause = cause;
        this.damage = damage;
    }

    public Entity getEntity() {
        return entity;
    }

    public DamageCause getCause() {
        return cause;
    }

    public double getDamage() {
        return damage;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /** What deals the damage. */
    public enum DamageCause {
        ENTITY_ATTACK, PROJECTILE
    }
}
