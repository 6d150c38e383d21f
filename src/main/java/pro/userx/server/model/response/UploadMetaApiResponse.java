/*
 * Carries one boolean, canUploadVideo, with a getter and setter. The no-argument constructor
 * leaves it false until the setter is called.
 */
package pro.userx.server.model.response;

public class UploadMetaApiResponse {

    private boolean canUploadVideo;


    public boolean isCanUploadVideo() {
        return canUploadVideo;
    }

    public void setCanUploadVideo(boolean canUploadVideo) {
        this.canUploadVideo = canUploadVideo;
    }



    public UploadMetaApiResponse(boolean canUploadVideo) {
        this.canUploadVideo = canUploadVideo;
    }

    public UploadMetaApiResponse() {

    }
}
