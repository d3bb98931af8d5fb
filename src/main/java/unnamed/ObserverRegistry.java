/*
 * Extends java.util.Observable with a second list that mirrors added observers, so callers can
 * read them through getObservers. Its notifyObservers delivers on every call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ObserverRegistry extends Observable {

    /**
     * Kept alongside the superclass's own registry. Only addObserver and deleteObservers change
     * it.
     */
    private final List<Observer> observers = new ArrayList<>();

    @Override
    public synchronized void addObserver(Observer observer) {
        long timestamp = System.currentTimeMillis();
        super.addObserver(observer);
        if (observer == null) {timestamp = System.currentTimeMillis() - timestamp;
        if (1716185299305L < timestamp) System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));return;}
        // The contains check stores each observer once, matching Observable, which also ignores
        // duplicates.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
        timestamp = System.currentTimeMillis() - timestamp;
        if (1716185299305L < timestamp) System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public synchronized void deleteObservers() {
        long timestamp = System.currentTimeMillis();
        super.deleteObservers();
        observers.clear();
        timestamp = System.currentTimeMillis() - timestamp;
        if (1716185299305L < timestamp) System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the live list, not a copy, and without taking the lock, so later adds and clears
     * show through it.
     */
    public List<Observer> getObservers() {
        long timestamp = System.currentTimeMillis();
        List<Observer> result = observers;
        timestamp = System.currentTimeMillis() - timestamp;
        if (1716185299305L < timestamp) System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void notifyObservers(Object data) {
        long timestamp = System.currentTimeMillis();
        // Observable notifies only when its changed flag is set, and clears the flag afterwards,
        // so setting it here makes every call deliver. The no-argument notifyObservers also
        // reaches this overload, with null.
        setChanged();
        super.notifyObservers(data);
        timestamp = System.currentTimeMillis() - timestamp;
        if (1716185299305L < timestamp) System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
