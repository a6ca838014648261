/*
 * Builds a redirect to /myframe.in that carries the target page URL as the page model attribute.
 */
package cn.valbetor.web.ace.core.utils;

import org.springframework.web.servlet.ModelAndView;

class MvcView {

    public static final ModelAndView buildFrameView(String url) {
        ModelAndView mav = new ModelAndView("redirect:/myframe.in");
        mav.addObject("page", url);
        return mav;
    }
}
