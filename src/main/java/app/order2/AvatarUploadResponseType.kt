/*
 * Subclassing TypeToken keeps the generic type ServerResponse<AvatarUploadResponse> available at
 * runtime for Gson.
 */
package app.order2

import com.privatix.taxiritm.data.dto.ServerResponse
import com.privatix.taxiritm.network.models.profile.objects.AvatarUploadResponse
import com.google.gson.reflect.TypeToken

class AvatarUploadResponseType : TypeToken<ServerResponse<AvatarUploadResponse>>()
