package group.video.common.ui.home.model_helpers
