/*
 * Fetches classifications, project lists and project detail, paged through path segments with
 * ym_id 358 fixed.
 */
package com.quararen.yum.laigaoeditor.network.api;

import com.quararen.yum.laigaoeditor.model.entities.ZwDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.ZwItemBean;
import com.quararen.yum.laigaoeditor.model.entities.ZwTypeBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ZhengwuApi {
    @GET("api/zwfw/classify_list/ym_id/358/type/{type}/page/{page}")
    Observable<ZwTypeBean> getTypeList(@Path("type") int type, @Path("page") int page);

    /**
     * The type and dept placeholders fill the classifyType and dept_id segments; because both are
     * ints, each is always present.
     */
    @GET("api/zwfw/project_list_new/ym_id/358/classifyType/{type}/dept_id/{dept}/page/{page}")
    Observable<ZwItemBean> getItemList(@Path("type") int type, @Path("dept") int dept, @Path("page") int page);

    @GET("api/zwfw/project_detail/ym_id/358/id/{id}")
    Observable<ZwDetailBean> getDetail(@Path("id") int id);
}
