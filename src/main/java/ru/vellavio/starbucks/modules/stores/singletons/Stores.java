/*
 * Process-wide cache of the loaded store list and the ids of favourite stores, created on first
 * getInstance call without seeding either list, so both stay null until their setters run.
 */
package ru.vellavio.starbucks.modules.stores.singletons;

import java.util.ArrayList;

import ru.vellavio.starbucks.modules.stores.models.Store;

public class Stores {
    public static Stores instance;
    private static ArrayList<Store> stores;
    private static ArrayList<String> favoritesIds;

    public static Stores getInstance(){
        if(instance == null) {
            instance = new Stores();
        }
            return instance;
    }
    private Stores(){

    }

    public ArrayList<String> getFavoritesIds() {
        return favoritesIds;
    }

    public void setFavoritesIds(ArrayList<String> favoritesIds) {
        this.favoritesIds = favoritesIds;
    }

    public ArrayList<Store> getStores() {
        return stores;
    }

    public Store getStore(String id){
        // Linear search by id that returns the first match or null; the list must have been set
        // through setStores first.
        for(int i = 0; i < stores.size(); i++){
            if(stores.get(i).getId().equals(id))
                return stores.get(i);
        }
        return null;
    }

    public boolean isFavorite(String id){
        // A null favourites list counts as having no favourites, so every id returns false.
        if(favoritesIds != null){
            for(int i = 0; i < favoritesIds.size(); i++){
                if(favoritesIds.get(i).equals(id)){
                    return true;
                }
            }
        }
        return false;
    }
    public void setStores(ArrayList<Store> stores){
        this.stores = stores;
    }
}
