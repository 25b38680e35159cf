// Bukkit server API stand-in.
package org.bukkit.event.entity;

/** Damage about to be dealt; a cancelled one is not dealt. */
public class EntityDamageEvent {
    private final DamageCause cause;
    /**
     * Final here, while Bukkit also has setDamage.
     */
    private final double damage;
    private boolean cancelled;

    public EntityDamageEvent(DamageCause cause, double damage) {
        this.cause = cause;
        this.damage = damage;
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
