package fr.taltanix.apps.maitre.base;

import android.util.SparseIntArray;

import androidx.databinding.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level aggregating mapper. It has no layouts itself and lists every module mapper in the app.
 */
public class DataBinderMapperImpl extends c_2 {

    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<c_2> a() {
        // Capacity 30 equals the thirty mappers added below. The base-adapters mapper comes first
        // and the rest follow in package order. Several of the listed mappers also list each
        // other, such as the jalrotra and account mappers, which include core. The same mapper
        // can therefore be reached along more than one path. A new module needs its own line here
        // and a matching change to the capacity.
        List<c_2> result = new ArrayList<c_2>(30);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new fr.taltanix.account.jalrotra.DataBinderMapperImpl());
        result.add(new fr.taltanix.apps.maitre.DataBinderMapperImpl());
        result.add(new fr.taltanix.apps.maitre.account.DataBinderMapperImpl());
        result.add(new fr.taltanix.apps.maitre.bet.DataBinderMapperImpl());
        result.add(new fr.taltanix.apps.maitre.core.DataBinderMapperImpl());
        result.add(new fr.taltanix.apps.maitre.home.DataBinderMapperImpl());
        result.add(new fr.taltanix.apps.maitre.lobby.DataBinderMapperImpl());
        result.add(new fr.taltanix.apps.maitre.myspace.DataBinderMapperImpl());
        result.add(new fr.taltanix.apps.maitre.onboarding.DataBinderMapperImpl());
        result.add(new fr.taltanix.apps.maitre.result.DataBinderMapperImpl());
        result.add(new fr.taltanix.apps.maitre.ticket.DataBinderMapperImpl());
        result.add(new fr.taltanix.bet.DataBinderMapperImpl());
        result.add(new fr.taltanix.design.bet.DataBinderMapperImpl());
        result.add(new fr.taltanix.design.certification.DataBinderMapperImpl());
        result.add(new fr.taltanix.design.core.DataBinderMapperImpl());
        result.add(new fr.taltanix.design.promotion.DataBinderMapperImpl());
        result.add(new fr.taltanix.domain.bet.design.DataBinderMapperImpl());
        result.add(new fr.taltanix.domain.draw.DataBinderMapperImpl());
        result.add(new fr.taltanix.domain.aldatra.DataBinderMapperImpl());
        result.add(new fr.taltanix.favorite.DataBinderMapperImpl());
        result.add(new fr.taltanix.talrarix.DataBinderMapperImpl());
        result.add(new fr.taltanix.history.DataBinderMapperImpl());
        result.add(new fr.taltanix.notificationcenter.DataBinderMapperImpl());
        result.add(new fr.taltanix.postregistration.DataBinderMapperImpl());
        result.add(new fr.taltanix.privacy.DataBinderMapperImpl());
        result.add(new fr.taltanix.promotion.detail.DataBinderMapperImpl());
        result.add(new fr.taltanix.simulation.DataBinderMapperImpl());
        result.add(new fr.taltanix.splashscreen.DataBinderMapperImpl());
        result.add(new fr.taltanix.statistics.DataBinderMapperImpl());
        return result;
    }
}
