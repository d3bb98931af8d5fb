/*
 * Holds a mutable set of values (an owner node, a handler, an Android Context, a request state,
 * several strings, ints and flags, and a nested State) behind plain getters and setters, with
 * field-by-field equals and hashCode, a shallow copy and a concatenating toString. Nothing
 * enforces an order of calls: every field starts at its Java default (null, 0 or false) until a
 * setter writes it. Because equals and hashCode read every field, a setter call changes an
 * instance's identity in hash-based collections. The nested State keeps a counter, version,
 * timestamp and payload; a Descriptor and its copies share that State object. Every method also
 * reads the clock before and after its work and prints the elapsed time only when it exceeds a
 * fixed constant.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

public class Descriptor {

    /**
     * Compared with its own equals in Descriptor.equals and copied by reference in copy(), so a
     * copy points at the same owner node.
     */
    private AdChainNode owner;

    /**
     * First of the six primitives that equals compares, and the first value folded into hashCode
     * after the starting value 1.
     */
    private int priority;

    /**
     * Compared with String.equals and hashed through String.hashCode; null is allowed and counts
     * as equal only to another null.
     */
    private String description;

    /**
     * Plain string with no format rule in this class; equals and hashCode treat null the same way
     * as for description.
     */
    private String tag;

    /**
     * May be null; equals accepts two nulls as a match, and hashCode adds 43 in place of a hash
     * for a null handler.
     */
    @Nullable
    private AdListener3 handler;

    /**
     * The Context reference is stored as given and shared with copies; equality uses
     * Context.equals on the two references.
     */
    private Context context;

    /**
     * Exposed through getTarget and setTarget; equals compares it after context and before
     * summary.
     */
    private AdRequestState target;

    /**
     * Read only through isEnabled(), which returns this string; setSummary is the only writer
     * besides copy().
     */
    private String summary;

    private String label;

    /**
     * Read by isActive(); hashCode maps it to 79 when true and 97 when false.
     */
    private boolean active;

    /**
     * Compared after label in equals and hashed after it; null is permitted.
     */
    private String name;

    /**
     * Read by isEnabled2(), not by isEnabled(); hashed with the same 79/97 mapping as active.
     */
    private boolean enabled;

    /**
     * An int with no range check; any value stored by setMode is compared and hashed as is.
     */
    private int mode;

    /**
     * Nested State object; copy() shares the same instance, so increments or setter calls through
     * one Descriptor show up in the other. equals compares it last.
     */
    private State state;

    /**
     * Last primitive compared in equals and last primitive hashed before the reference fields.
     */
    private int count;

    /**
     * Compared right after priority in equals; no bounds are applied when it is set.
     */
    private int level;

    /**
     * Returns the summary string, not a flag; equals, hashCode and toString all read summary
     * through this method.
     */
    public String isEnabled() {
        // Start of the timing wrapper used by every method: the clock is read here, the work is
        // done, then the clock is read again.
        long __hook_timestamp_ = System.currentTimeMillis();
        // The field value is captured in a local before the second clock read, so the returned
        // value is the one read here whatever the timing branch does.
        String __hook_return_value_ = this.summary;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        // The print branch runs only when the elapsed milliseconds exceed this constant; otherwise
        // the method just returns.
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            // Prints the elapsed time followed by a decoded suffix to standard output; it never
            // changes the returned value.
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hook_return_value_;
    }

    /**
     * Stores the reference directly; because context takes part in equals and hashCode, changing
     * it after the instance is placed in a HashSet or used as a HashMap key makes it unreachable
     * by lookup.
     */
    public void setContext(Context context) {
        long __hook_timestamp_ = System.currentTimeMillis();
        this.context = context;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the raw count; no other method in this class changes it besides setCount and copy.
     */
    public int getCount() {
        long __hook_timestamp_ = System.currentTimeMillis();
        int __hook_return_value_ = this.count;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hook_return_value_;
    }

    /**
     * Overwrites count with no bounds check; negative values are kept as given.
     */
    public void setCount(int count) {
        long __hook_timestamp_ = System.currentTimeMillis();
        this.count = count;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the request-state reference; the previous one is dropped, not merged.
     */
    public void setTarget(AdRequestState target) {
        long __hook_timestamp_ = System.currentTimeMillis();
        this.target = target;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null is accepted and later treated as equal only to another null in equals.
     */
    public void setHandler(@Nullable AdListener3 handler) {
        long __hook_timestamp_ = System.currentTimeMillis();
        this.handler = handler;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the flag that isEnabled2 returns; isEnabled is unaffected because it reads summary
     * instead.
     */
    public void setEnabled(boolean enabled) {
        long __hook_timestamp_ = System.currentTimeMillis();
        this.enabled = enabled;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the enabled flag written by setEnabled; equals compares this right after mode.
     */
    public boolean isEnabled2() {
        long __hook_timestamp_ = System.currentTimeMillis();
        boolean __hook_return_value_ = this.enabled;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hook_return_value_;
    }

    /**
     * Compares in a fixed order: identity, type, canEqual, the six primitives (priority, level,
     * active, mode, enabled, count), then the ten references (owner, description, tag, handler,
     * context, target, summary, label, name, state). The first mismatch returns false, so later
     * fields are never read.
     */
    @Override
    public boolean equals(final Object o) {
        long __hook_timestamp_ = System.currentTimeMillis();
        // Shortcut for the same instance; it also makes the method reflexive without touching any
        // field.
        if (o == this) {
            long __hook_timestamp_2_ = System.currentTimeMillis();
            if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
                System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException.
        if (!(o instanceof Descriptor)) {
            long __hook_timestamp_3_ = System.currentTimeMillis();
            if (__hook_timestamp_3_ - __hook_timestamp_ > 1716185299319L) {
                System.out.println(__hook_timestamp_3_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Descriptor other = (Descriptor)o;
        // Asks the other object whether it accepts this one; a subclass that overrides canEqual to
        // demand its own type can refuse, which keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) {
            long __hook_timestamp_4_ = System.currentTimeMillis();
            if (__hook_timestamp_4_ - __hook_timestamp_ > 1716185299319L) {
                System.out.println(__hook_timestamp_4_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Primitives are checked before references because they need no null handling and no
        // further calls.
        if (this.getPriority() != other.getPriority()) {
            long __hook_timestamp_5_ = System.currentTimeMillis();
            if (__hook_timestamp_5_ - __hook_timestamp_ > 1716185299319L) {
                System.out.println(__hook_timestamp_5_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long __hook_timestamp_6_ = System.currentTimeMillis();
            if (__hook_timestamp_6_ - __hook_timestamp_ > 1716185299319L) {
                System.out.println(__hook_timestamp_6_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // active is compared with != on booleans, so true against false ends the comparison here.
        if (this.isActive() != other.isActive()) {
            long __hook_timestamp_7_ = System.currentTimeMillis();
            if (__hook_timestamp_7_ - __hook_timestamp_ > 1716185299319L) {
                System.out.println(__hook_timestamp_7_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getMode() != other.getMode()) {
            long __hook_timestamp_8_ = System.currentTimeMillis();
            if (__hook_timestamp_8_ - __hook_timestamp_ > 1716185299319L) {
                System.out.println(__hook_timestamp_8_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isEnabled2() != other.isEnabled2()) {
            long __hook_timestamp_9_ = System.currentTimeMillis();
            if (__hook_timestamp_9_ - __hook_timestamp_ > 1716185299319L) {
                System.out.println(__hook_timestamp_9_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCount() != other.getCount()) {
            long __hook_timestamp_10_ = System.currentTimeMillis();
            if (__hook_timestamp_10_ - __hook_timestamp_ > 1716185299319L) {
                System.out.println(__hook_timestamp_10_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Each reference field uses the same labeled block: breaking out skips the false return,
        // which happens when both values are null or when this side's equals accepts the other.
        final Object this$owner = this.getOwner();
        final Object other$owner = other.getOwner();
        ownerCheck: {
            // With this side null, only a null other side breaks out; a non-null other falls
            // through to the false return.
            if (this$owner == null) {
                if (other$owner == null) {
                    break ownerCheck;
                }
            }
            else if (this$owner.equals(other$owner)) {
                break ownerCheck;
            }
            long __hook_timestamp_11_ = System.currentTimeMillis();
            if (__hook_timestamp_11_ - __hook_timestamp_ > 1716185299319L) {
                System.out.println(__hook_timestamp_11_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        descriptionCheck: {
            if (this$description == null) {
                if (other$description == null) {
                    break descriptionCheck;
                }
            }
            else if (this$description.equals(other$description)) {
                break descriptionCheck;
            }
            long __hook_timestamp_12_ = System.currentTimeMillis();
            if (__hook_timestamp_12_ - __hook_timestamp_ > 1716185299319L) {
                System.out.println(__hook_timestamp_12_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$tag = this.getTag();
        final Object other$tag = other.getTag();
        tagCheck: {
            if (this$tag == null) {
                if (other$tag == null) {
                    break tagCheck;
                }
            }
            else if (this$tag.equals(other$tag)) {
                break tagCheck;
            }
            long __hook_timestamp_13_ = System.currentTimeMillis();
            if (__hook_timestamp_13_ - __hook_timestamp_ > 1716185299319L) {
                System.out.println(__hook_timestamp_13_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$handler = this.getHandler();
        final Object other$handler = other.getHandler();
        handlerCheck: {
            if (this$handler == null) {
                if (other$handler == null) {
                    break handlerCheck;
                }
            }
            else if (this$handler.equals(other$handler)) {
                break handlerCheck;
            }
            long __hook_timestamp_14_ = System.currentTimeMillis();
            if (__hook_timestamp_14_ - __hook_timestamp_ > 1716185299319L) {
                System.out.println(__hook_timestamp_14_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Context comparison uses the Context object's own equals, so two distinct Context objects
        // match only if that method says so.
        final Object this$context = this.getContext();
        final Object other$context = other.getContext();
        contextCheck: {
            if (this$context == null) {
                if (other$context == null) {
                    break contextCheck;
                }
            }
            else if (this$context.equals(other$context)) {
                break contextCheck;
            }
            long __hook_timestamp_15_ = System.currentTimeMillis();
            if (__hook_timestamp_15_ - __hook_timestamp_ > 1716185299319L) {
                System.out.println(__hook_timestamp_15_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$target = this.getTarget();
        final Object other$target = other.getTarget();
        targetCheck: {
            if (this$target == null) {
                if (other$target == null) {
                    break targetCheck;
                }
            }
            else if (this$target.equals(other$target)) {
                break targetCheck;
            }
            long __hook_timestamp_16_ = System.currentTimeMillis();
            if (__hook_timestamp_16_ - __hook_timestamp_ > 1716185299319L) {
                System.out.println(__hook_timestamp_16_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // summary is fetched through isEnabled(), which returns the summary string.
        final Object this$summary = this.isEnabled();
        final Object other$summary = other.isEnabled();
        summaryCheck: {
            if (this$summary == null) {
                if (other$summary == null) {
                    break summaryCheck;
                }
            }
            else if (this$summary.equals(other$summary)) {
                break summaryCheck;
            }
            long __hook_timestamp_17_ = System.currentTimeMillis();
            if (__hook_timestamp_17_ - __hook_timestamp_ > 1716185299319L) {
                System.out.println(__hook_timestamp_17_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$label = this.getLabel();
        final Object other$label = other.getLabel();
        labelCheck: {
            if (this$label == null) {
                if (other$label == null) {
                    break labelCheck;
                }
            }
            else if (this$label.equals(other$label)) {
                break labelCheck;
            }
            long __hook_timestamp_18_ = System.currentTimeMillis();
            if (__hook_timestamp_18_ - __hook_timestamp_ > 1716185299319L) {
                System.out.println(__hook_timestamp_18_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        nameCheck: {
            if (this$name == null) {
                if (other$name == null) {
                    break nameCheck;
                }
            }
            else if (this$name.equals(other$name)) {
                break nameCheck;
            }
            long __hook_timestamp_19_ = System.currentTimeMillis();
            if (__hook_timestamp_19_ - __hook_timestamp_ > 1716185299319L) {
                System.out.println(__hook_timestamp_19_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // state is the final field: its comparison result is returned directly instead of falling
        // through to further checks.
        final Object this$state = this.getState();
        final Object other$state = other.getState();
        // Both null yields true; this side null and other non-null reaches the false return at the
        // end.
        if (this$state == null) {
            if (other$state == null) {
                long __hook_timestamp_20_ = System.currentTimeMillis();
                if (__hook_timestamp_20_ - __hook_timestamp_ > 1716185299319L) {
                    System.out.println(__hook_timestamp_20_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        else if (this$state.equals(other$state)) {
            long __hook_timestamp_21_ = System.currentTimeMillis();
            if (__hook_timestamp_21_ - __hook_timestamp_ > 1716185299319L) {
                System.out.println(__hook_timestamp_21_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long __hook_timestamp_22_ = System.currentTimeMillis();
        if (__hook_timestamp_22_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_22_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the stored Context reference, null until setContext or copy assigns one.
     */
    public Context getContext() {
        long __hook_timestamp_ = System.currentTimeMillis();
        Context __hook_return_value_ = this.context;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hook_return_value_;
    }

    /**
     * Uses the same fields as equals, so two equal Descriptors give equal hashes as long as the
     * member hashCodes agree with their equals.
     */
    @Override
    public int hashCode() {
        long __hook_timestamp_ = System.currentTimeMillis();

        // Starts at 1 and multiplies by 59 before adding each field; int overflow wraps silently.
        // For a fresh instance the running value is 59 after priority 0, 3481 after level 0 and
        // 205476 after active false.
        int result = 1;
        result = result * 59 + this.getPriority();
        result = result * 59 + this.getLevel();
        // Booleans add 79 for true and 97 for false, so the two states give different
        // contributions instead of 1 and 0.
        result = result * 59 + (this.isActive() ? 79 : 97);
        result = result * 59 + this.getMode();
        result = result * 59 + (this.isEnabled2() ? 79 : 97);
        result = result * 59 + this.getCount();

        final Object $owner = this.getOwner();
        // A null reference contributes 43; otherwise the object's own hashCode is used.
        result = result * 59 + (($owner == null) ? 43 : $owner.hashCode());

        final Object $description = this.getDescription();
        result = result * 59 + (($description == null) ? 43 : $description.hashCode());

        final Object $tag = this.getTag();
        result = result * 59 + (($tag == null) ? 43 : $tag.hashCode());

        final Object $handler = this.getHandler();
        result = result * 59 + (($handler == null) ? 43 : $handler.hashCode());

        final Object $context = this.getContext();
        result = result * 59 + (($context == null) ? 43 : $context.hashCode());

        final Object $target = this.getTarget();
        result = result * 59 + (($target == null) ? 43 : $target.hashCode());

        // summary is hashed through isEnabled(), matching how equals reads it.
        final Object $summary = this.isEnabled();
        result = result * 59 + (($summary == null) ? 43 : $summary.hashCode());

        final Object $label = this.getLabel();
        result = result * 59 + (($label == null) ? 43 : $label.hashCode());

        final Object $name = this.getName();
        result = result * 59 + (($name == null) ? 43 : $name.hashCode());

        final Object $state = this.getState();
        // The State hash includes its counter, so every State.increment changes this Descriptor's
        // hashCode.
        result = result * 59 + (($state == null) ? 43 : $state.hashCode());
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * May return null; callers must check before invoking anything on the handler.
     */
    @Nullable
    public AdListener3 getHandler() {
        long __hook_timestamp_ = System.currentTimeMillis();
        AdListener3 __hook_return_value_ = this.handler;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299318L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hook_return_value_;
    }

    /**
     * Returns the stored description, which may be null.
     */
    public String getDescription() {
        long __hook_timestamp_ = System.currentTimeMillis();
        String __hook_return_value_ = this.description;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299318L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hook_return_value_;
    }

    /**
     * Overwrites priority; it is the first primitive equals checks, so a changed priority alone
     * makes two otherwise identical instances unequal.
     */
    public void setPriority(int priority) {
        long __hook_timestamp_ = System.currentTimeMillis();
        this.priority = priority;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the given State without copying; the caller and this Descriptor then share it.
     */
    public void setState(State state) {
        long __hook_timestamp_ = System.currentTimeMillis();
        this.state = state;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores mode as given; there is no validation against a fixed set of values.
     */
    public void setMode(int mode) {
        long __hook_timestamp_ = System.currentTimeMillis();
        this.mode = mode;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores name as given, null included.
     */
    public void setName(String name) {
        long __hook_timestamp_ = System.currentTimeMillis();
        this.name = name;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the owner reference; the new owner's equals and hashCode then feed this object's
     * equality.
     */
    public void setOwner(AdChainNode owner) {
        long __hook_timestamp_ = System.currentTimeMillis();
        this.owner = owner;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the owner node, null until setOwner or copy sets it.
     */
    public AdChainNode getOwner() {
        long __hook_timestamp_ = System.currentTimeMillis();
        AdChainNode __hook_return_value_ = this.owner;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299318L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hook_return_value_;
    }

    /**
     * Builds a shallow copy: all sixteen fields are assigned from this instance, and references
     * (owner, handler, context, target, state and the strings) are shared, not cloned. The copy
     * therefore compares equal and hashes the same as the source until either one is changed.
     */
    public Descriptor copy() {
        long __hook_timestamp_ = System.currentTimeMillis();
        Descriptor __hook_return_value_ = new Descriptor();
        __hook_return_value_.owner = this.owner;
        __hook_return_value_.count = this.count;
        __hook_return_value_.tag = this.tag;
        __hook_return_value_.level = this.level;
        __hook_return_value_.handler = this.handler;
        __hook_return_value_.context = this.context;
        __hook_return_value_.target = this.target;
        __hook_return_value_.summary = this.summary;
        __hook_return_value_.priority = this.priority;
        __hook_return_value_.label = this.label;
        __hook_return_value_.active = this.active;
        __hook_return_value_.name = this.name;
        __hook_return_value_.enabled = this.enabled;
        __hook_return_value_.mode = this.mode;
        __hook_return_value_.description = this.description;
        // The shared State means increment or setVersion on the copy's state is visible through
        // the original as well.
        __hook_return_value_.state = this.state;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299318L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hook_return_value_;
    }

    /**
     * Returns the stored request-state reference as is.
     */
    public AdRequestState getTarget() {
        long __hook_timestamp_ = System.currentTimeMillis();
        AdRequestState __hook_return_value_ = this.target;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hook_return_value_;
    }

    /**
     * Returns the label, which may be null.
     */
    public String getLabel() {
        long __hook_timestamp_ = System.currentTimeMillis();
        String __hook_return_value_ = this.label;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hook_return_value_;
    }

    /**
     * Returns level as stored.
     */
    public int getLevel() {
        long __hook_timestamp_ = System.currentTimeMillis();
        int __hook_return_value_ = this.level;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hook_return_value_;
    }

    /**
     * Stores label; equals compares it after summary.
     */
    public void setLabel(String label) {
        long __hook_timestamp_ = System.currentTimeMillis();
        this.label = label;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the value later returned by isEnabled().
     */
    public void setSummary(String summary) {
        long __hook_timestamp_ = System.currentTimeMillis();
        this.summary = summary;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the flag read by isActive; it is independent of the enabled flag.
     */
    public void setActive(boolean active) {
        long __hook_timestamp_ = System.currentTimeMillis();
        this.active = active;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns priority as stored.
     */
    public int getPriority() {
        long __hook_timestamp_ = System.currentTimeMillis();
        int __hook_return_value_ = this.priority;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299318L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hook_return_value_;
    }

    /**
     * Stores description, null included.
     */
    public void setDescription(String description) {
        long __hook_timestamp_ = System.currentTimeMillis();
        this.description = description;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared State instance itself, so callers can change it in place.
     */
    public State getState() {
        long __hook_timestamp_ = System.currentTimeMillis();
        State __hook_return_value_ = this.state;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hook_return_value_;
    }

    /**
     * Returns the active flag set by setActive or copied by copy().
     */
    public boolean isActive() {
        long __hook_timestamp_ = System.currentTimeMillis();
        boolean __hook_return_value_ = this.active;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hook_return_value_;
    }

    /**
     * Returns the tag, which may be null.
     */
    public String getTag() {
        long __hook_timestamp_ = System.currentTimeMillis();
        String __hook_return_value_ = this.tag;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299318L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hook_return_value_;
    }

    /**
     * Returns mode as stored.
     */
    public int getMode() {
        long __hook_timestamp_ = System.currentTimeMillis();
        int __hook_return_value_ = this.mode;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hook_return_value_;
    }

    /**
     * Accepts any Descriptor, subclasses included; equals calls it on the other object to keep
     * equality symmetric.
     */
    public boolean canEqual(final Object other) {
        long __hook_timestamp_ = System.currentTimeMillis();
        boolean __hook_return_value_ = other instanceof Descriptor;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hook_return_value_;
    }

    /**
     * Stores tag, null included.
     */
    public void setTag(String tag) {
        long __hook_timestamp_ = System.currentTimeMillis();
        this.tag = tag;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns name, which may be null.
     */
    public String getName() {
        long __hook_timestamp_ = System.currentTimeMillis();
        String __hook_return_value_ = this.name;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hook_return_value_;
    }

    /**
     * Stores level with no bounds check.
     */
    public void setLevel(int level) {
        long __hook_timestamp_ = System.currentTimeMillis();
        this.level = level;
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Joins decoded separator strings with each field in this order: owner, priority, description,
     * tag, handler, context, target, summary (via isEnabled), level, label, active, name, mode,
     * enabled, count, state. This order differs from the one equals uses. Null references print as
     * "null" through string concatenation, and owner, handler and state print through their own
     * toString.
     */
    @Override
    public String toString() {
        long __hook_timestamp_ = System.currentTimeMillis();
        String __hook_return_value_ = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOwner() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHandler() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getContext()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTarget() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isActive() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isEnabled2() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getState() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long __hook_timestamp_2_ = System.currentTimeMillis();
        if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299319L) {
            System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hook_return_value_;
    }

    /**
     * Static nested holder with no link to an enclosing Descriptor, so one instance can be shared
     * by a Descriptor and all its copies.
     */
    public static class State {

        /**
         * Volatile so getCounter sees the latest write from another thread; increment still needs
         * its monitor because ++ is a read-modify-write.
         */
        private volatile int counter;

        /**
         * Compared and hashed like the other fields; nothing in this class fills it automatically,
         * only setTimestamp does.
         */
        private long timestamp;

        /**
         * Placement reference compared last in equals; its own equals decides the outcome.
         */
        private Placement payload;

        /**
         * Compared after counter and before timestamp in equals.
         */
        private int version;

        {
            // Runs on every construction; it sets the same value as the default, so a new State
            // starts with counter 0.
            this.counter = 0;
        }

        /**
         * Package-private plain volatile write; it does not take the monitor that increment holds,
         * so it is not ordered against a concurrent increment.
         */
        void setCounter(int counter) {
            long __hook_timestamp_ = System.currentTimeMillis();
            this.counter = counter;
            long __hook_timestamp_2_ = System.currentTimeMillis();
            if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299318L) {
                System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Checks identity, type, canEqual, then counter, version and timestamp, and finally lets
         * payload decide. Because counter is included, two States that were equal stop being equal
         * once only one of them is incremented.
         */
        @Override
        public boolean equals(final Object o) {
            long __hook_timestamp_ = System.currentTimeMillis();
            if (o == this) {
                long __hook_timestamp_2_ = System.currentTimeMillis();
                if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299318L) {
                    System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // A null or non-State argument returns false here.
            if (!(o instanceof State)) {
                long __hook_timestamp_3_ = System.currentTimeMillis();
                if (__hook_timestamp_3_ - __hook_timestamp_ > 1716185299318L) {
                    System.out.println(__hook_timestamp_3_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final State other = (State)o;
            // Same symmetry guard as in Descriptor: the other object may refuse this one through
            // its canEqual.
            if (!other.canEqual(this)) {
                long __hook_timestamp_4_ = System.currentTimeMillis();
                if (__hook_timestamp_4_ - __hook_timestamp_ > 1716185299318L) {
                    System.out.println(__hook_timestamp_4_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Each side's counter is read once through its volatile getter; the result reflects
            // those two reads only.
            if (this.getCounter() != other.getCounter()) {
                long __hook_timestamp_5_ = System.currentTimeMillis();
                if (__hook_timestamp_5_ - __hook_timestamp_ > 1716185299318L) {
                    System.out.println(__hook_timestamp_5_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getVersion() != other.getVersion()) {
                long __hook_timestamp_6_ = System.currentTimeMillis();
                if (__hook_timestamp_6_ - __hook_timestamp_ > 1716185299318L) {
                    System.out.println(__hook_timestamp_6_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getTimestamp() != other.getTimestamp()) {
                long __hook_timestamp_7_ = System.currentTimeMillis();
                if (__hook_timestamp_7_ - __hook_timestamp_ > 1716185299318L) {
                    System.out.println(__hook_timestamp_7_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$payload = this.getPayload();
            final Object other$payload = other.getPayload();
            // Both payloads null yields true; only one null yields false through the final return.
            if (this$payload == null) {
                if (other$payload == null) {
                    long __hook_timestamp_8_ = System.currentTimeMillis();
                    if (__hook_timestamp_8_ - __hook_timestamp_ > 1716185299318L) {
                        System.out.println(__hook_timestamp_8_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
            else if (this$payload.equals(other$payload)) {
                long __hook_timestamp_9_ = System.currentTimeMillis();
                if (__hook_timestamp_9_ - __hook_timestamp_ > 1716185299318L) {
                    System.out.println(__hook_timestamp_9_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            long __hook_timestamp_10_ = System.currentTimeMillis();
            if (__hook_timestamp_10_ - __hook_timestamp_ > 1716185299318L) {
                System.out.println(__hook_timestamp_10_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Same scheme as Descriptor.hashCode: start at 1, multiply by 59, add each field. A fresh
         * State runs 59, 3481, 205379, then adds 43 for the null payload to give 12117404.
         */
        @Override
        public int hashCode() {
            long __hook_timestamp_ = System.currentTimeMillis();

            int result = 1;
            result = result * 59 + this.getCounter();
            result = result * 59 + this.getVersion();
            final long $timestamp = this.getTimestamp();
            // Folds the long into an int by XOR of its high and low halves: a timestamp with high
            // half 1 and low half 2 gives 1 ^ 2 = 3 in the low bits, which the cast keeps.
            result = result * 59 + (int)($timestamp ^ $timestamp >>> 32);
            final Object $payload = this.getPayload();
            result = result * 59 + (($payload == null) ? 43 : $payload.hashCode());
            long __hook_timestamp_2_ = System.currentTimeMillis();
            if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299318L) {
                System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Volatile read, so the value reflects the latest completed write or increment from any
         * thread.
         */
        public int getCounter() {
            long __hook_timestamp_ = System.currentTimeMillis();
            int __hook_return_value_ = this.counter;
            long __hook_timestamp_2_ = System.currentTimeMillis();
            if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299318L) {
                System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __hook_return_value_;
        }

        /**
         * Returns the stored timestamp; it is 0 until setTimestamp is called.
         */
        public long getTimestamp() {
            long __hook_timestamp_ = System.currentTimeMillis();
            long __hook_return_value_ = this.timestamp;
            long __hook_timestamp_2_ = System.currentTimeMillis();
            if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299318L) {
                System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __hook_return_value_;
        }

        /**
         * Synchronized on this State so two threads calling increment both take effect; with only
         * volatile, one of two concurrent increments could be lost.
         */
        public synchronized void increment() {
            long __hook_timestamp_ = System.currentTimeMillis();
            // Changes the value that equals and hashCode read, so any hash-based collection keyed
            // on this State or its Descriptor sees a different hash afterwards.
            ++counter;
            long __hook_timestamp_2_ = System.currentTimeMillis();
            if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299318L) {
                System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns version as stored.
         */
        public int getVersion() {
            long __hook_timestamp_ = System.currentTimeMillis();
            int __hook_return_value_ = this.version;
            long __hook_timestamp_2_ = System.currentTimeMillis();
            if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299318L) {
                System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __hook_return_value_;
        }

        /**
         * Overwrites version with no check; it takes part in equals and hashCode.
         */
        public void setVersion(int version) {
            long __hook_timestamp_ = System.currentTimeMillis();
            this.version = version;
            long __hook_timestamp_2_ = System.currentTimeMillis();
            if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299318L) {
                System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the Placement reference, which may be null.
         */
        public Placement getPayload() {
            long __hook_timestamp_ = System.currentTimeMillis();
            Placement __hook_return_value_ = this.payload;
            long __hook_timestamp_2_ = System.currentTimeMillis();
            if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299318L) {
                System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __hook_return_value_;
        }

        /**
         * Stores the Placement without copying; it becomes the deciding field in equals.
         */
        public void setPayload(Placement payload) {
            long __hook_timestamp_ = System.currentTimeMillis();
            this.payload = payload;
            long __hook_timestamp_2_ = System.currentTimeMillis();
            if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299318L) {
                System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Accepts any State, subclasses included; used by equals on the other object to keep the
         * relation symmetric.
         */
        public boolean canEqual(final Object other) {
            long __hook_timestamp_ = System.currentTimeMillis();
            boolean __hook_return_value_ = other instanceof State;
            long __hook_timestamp_2_ = System.currentTimeMillis();
            if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299318L) {
                System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __hook_return_value_;
        }

        /**
         * Stores the timestamp as given; hashCode folds its high and low halves together.
         */
        public void setTimestamp(long timestamp) {
            long __hook_timestamp_ = System.currentTimeMillis();
            this.timestamp = timestamp;
            long __hook_timestamp_2_ = System.currentTimeMillis();
            if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299318L) {
                System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Joins decoded separators with counter, version, payload and timestamp in that order,
         * which differs from the order equals compares them; a null payload prints as "null".
         */
        @Override
        public String toString() {
            long __hook_timestamp_ = System.currentTimeMillis();
            String __hook_return_value_ = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPayload()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long __hook_timestamp_2_ = System.currentTimeMillis();
            if (__hook_timestamp_2_ - __hook_timestamp_ > 1716185299318L) {
                System.out.println(__hook_timestamp_2_ - __hook_timestamp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __hook_return_value_;
        }
    }
}
